/*
 * Holds a per-user match result record, keyed by idUsuario and idPartido, with four goal counts,
 * audit fields, a modification date and points, and wrap turns it into an Event. Only the goal
 * counts, fModificado and puntos reach the Event, while the ids, audit fields and tResultado stay
 * on this object.
 */
package com.dortador.norverix.http.domain.response.drarerio;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

import app.api.Wrappable;

import app.common.ValueUtils;

import app.model2.Event;

@Keep
public class MatchResultResponse implements Serializable, Wrappable<Event> {
	private static final long serialVersionUID = 8543365692661110214L;
	private String tResultado;
	private int idUsuario;
	private int nGolesL;
	private int nGolesLp;
	private int nGolesV;
	private int nGolesVp; 
	private Date fAuditoria;
    private String cAuditoria;
    private Date fModificado;
    private String puntos;
    private int idPartido;
    
    public int getIdPartido() {
        return idPartido;
    }
    
    public int getIdUsuario() {
    	return this.idUsuario;
    }
    
    public String getcAuditoria() {
        return cAuditoria;
    }
    
    public Date getfAuditoria() {
        return fAuditoria;
    }
    
    public Date getfModificado() {
        return fModificado;
    }
    
    public int getnGolesL() {
    	return this.nGolesL;
    }
	
	public int getnGolesLp() {
		return this.nGolesLp;
	}
	
	public int getnGolesV() {
		return this.nGolesV;
	}
	
	public int getnGolesVp() {
		return this.nGolesVp;
	}
	
	public String gettResultado() {
		return this.tResultado;
	}
	
	public void setIdPartido(int idPartido) {
        this.idPartido = idPartido;
    }
	
	public void setIdUsuario(int idUsuario) {
    	this.idUsuario = idUsuario;
    }
	
	public void setcAuditoria(String cAuditoria) {
        this.cAuditoria = cAuditoria;
    }
	
	public void setfAuditoria(Date fAuditoria) {
		this.fAuditoria = fAuditoria;
	}
	
	public void setfModificado(Date fModificado) {
		this.fModificado = fModificado;
	}
	
	public void setnGolesL(int nGolesL) {
		this.nGolesL = nGolesL;
	}
	
	public void setnGolesLp(int nGolesLp) {
		this.nGolesLp = nGolesLp;
	}
	
	public void setnGolesV(int nGolesV) {
		this.nGolesV = nGolesV;
	}
	
	public void setnGolesVp(int nGolesVp) {
		this.nGolesVp = nGolesVp;
	}
	
	public void settResultado(String tResultado) {
		this.tResultado = tResultado;
	}

	@Override
	public Event wrap() {
		// The argument order matches MatchResponse.wrap, where away goals come before home goals,
		// so nGolesV takes the first slot and nGolesL the second. fModificado and puntos pass
		// through unchanged.
		Event instance = new Event(this.nGolesV, this.nGolesL, this.fModificado, this.puntos);
		// nGolesLp feeds setPublished and nGolesVp feeds setCancelled via ValueUtils.intToBoolean,
		// mirroring how MatchResponse.wrap maps the home and away penalties.
		instance.setPublished(ValueUtils.intToBoolean(this.nGolesLp));
		instance.setCancelled(ValueUtils.intToBoolean(this.nGolesVp));
        return instance;
	}
}
