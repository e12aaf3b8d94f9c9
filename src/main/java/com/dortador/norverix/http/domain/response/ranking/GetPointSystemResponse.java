/*
 * Holds a deserialized list of point-system phases next to an rc field; getList hands back the
 * lista list itself, which starts out empty.
 */
package com.dortador.norverix.http.domain.response.ranking;

import androidx.annotation.Keep;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

@Keep
public class GetPointSystemResponse implements Serializable {

    private static final long serialVersionUID = -1524561044121089482L;

    private int rc;

    private List<PointSystemResponse> lista = Lists.newArrayList();

    public List<PointSystemResponse> getList() {
        return lista;
    }
}
