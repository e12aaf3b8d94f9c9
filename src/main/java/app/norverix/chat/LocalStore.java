/*
 * Reads bundled JSON assets on the calling thread and parses them with the parser from BackendApi.
 * getInstance creates one shared instance on first use. Both public getters go through read, which
 * turns a missing or unreadable asset into an IllegalStateException instead of returning null.
 */
package app.norverix.chat;

import com.dortador.norverix.http.domain.response.GetTournamentsResponse;
import com.dortador.norverix.http.domain.response.TournamentResponse;
import com.dortador.norverix.http.domain.response.rules.RulesResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.core.App;

/**
 * Data that ships with the app, in its assets: the tournament list (tournaments.json) and the
 * rules of each tournament's format (rules/&lt;format&gt;.json), read synchronously.
 */
public class LocalStore {

    private static LocalStore instance;

    public static LocalStore getInstance() {
        if (instance == null) {
            instance = new LocalStore();
        }
        return instance;
    }

    public List<TournamentResponse> getReminders() {
        return BackendApi.getInstance().getParser()
                .parseObject(read("tournaments.json"), GetTournamentsResponse.class).getList();
    }

    public List<RulesResponse> fetchRules(String format) {
        // The format becomes part of the asset path: format "x" reads rules/x.json.
        return BackendApi.getInstance().getParser().parseList(read("rules/" + format + ".json"), RulesResponse[].class);
    }

    private String read(String asset) {
        try (InputStream in = App.getInstance().getAssets().open(asset)) {
            // All bytes are collected before decoding, so a UTF-8 character split across two
            // 4096-byte reads is still decoded whole.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The IOException is kept as the cause, so it still shows in the stack trace.
            throw new IllegalStateException("missing app data " + asset, e);
        }
    }
}
