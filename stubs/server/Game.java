// Stand-in for the game backend's data and endpoints, served by BackendServer.java.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * The game backend's data and endpoints. Every method runs under the server's lock, takes the
 * request's JSON body and returns the reply; a business error is thrown as Fail(rc).
 */
class Game {

    /** A match counts as played this long after kick-off, once it has a result. */
    static final long MATCH_MILLIS = 120 * 60 * 1000L;

    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int rc;

        Fail(int rc, String text) {
            super(text);
            this.rc = rc;
        }
    }

    static class Named {
        String name, nameEs;

        String name(String lang) {
            return "ES".equalsIgnoreCase(lang) && nameEs != null ? nameEs : name;
        }
    }

    static class Team extends Named { int id; String fifa; }
    static class Phase extends Named { int n; String desc, descEs; }
    static class Category extends Named { int id, phase; }

    static class Tour extends Named {
        int id, league;
        String image, desc;
        List<Phase> phases = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Match> matches = new ArrayList<>();
    }

    static class Match {
        int id;
        Tour tour;
        Category category;
        Team home, away;
        Date date;
        boolean knockout;
        int[] goals, penalties;
    }

    static class Person {
        int id, lastTour;
        String mail, name, password, facebook, image1, image2;
    }

    static class User {
        int id;
        Person person;
        Tour tour;
    }

    static class Prediction {
        int home, away, homePen, awayPen;
        Date modified;
    }

    static class Group {
        int id, phase, state = 1, type = 1;
        Integer pointType;
        Tour tour;
        String name, desc, image;
        boolean closed, groupPoints;
        User admin;
        Date since, until;
        Set<User> members = new LinkedHashSet<>();
    }

    static class Invitation {
        int id;
        Group group;
        User from, to;  // an invitation: admin to invitee; a join request: requester to requester
        boolean request;
        Date date;
    }

    /** Points, exact hits and position of each ranked user, best first. */
    static class Ranking {
        List<User> order = new ArrayList<>();
        Map<User, int[]> rows = new HashMap<>();  // {points, exact, position}
    }

    final long started;
    final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    final Map<Integer, Tour> tours = new LinkedHashMap<>();
    final Map<Integer, Match> matches = new HashMap<>();
    final Map<Integer, Team> teams = new HashMap<>();
    final Map<Integer, Person> people = new LinkedHashMap<>();
    final Map<String, Person> sessions = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<User, Map<Match, Prediction>> predictions = new HashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<Integer, Invitation> invitations = new LinkedHashMap<>();
    final List<JsonObject> tokens = new ArrayList<>();
    final List<JsonObject> relayed = new ArrayList<>();
    int nextPerson = 1, nextUser = 1, nextGroup = 1, nextInvitation = 1;

    Game(long started) {
        this.started = started;
        load();
        routes.put("padron/accesoClave.js", this::login);
        routes.put("padron/personaAccesoFB.js", this::facebookLogin);
        routes.put("padron/personaAccesoG.js", this::googleLogin);
        routes.put("padron/registrarse.js", this::register);
        routes.put("gente/accesoMail.js", this::mailCheck);
        routes.put("gente/recuperarClave.js", this::forgotPassword);
        routes.put("gente/perfilEdit.js", this::editProfile);
        routes.put("gente/getUsuariosLike.js", this::searchUsers);
        routes.put("drarerio/torneoRegistrarse.js", this::registerOnTournament);
        routes.put("drarerio/getCategoriasProx.js", this::categories);
        routes.put("drarerio/getPronostico.js", this::category);
        routes.put("drarerio/getPronosticoJugando.js", b -> matchList(b, true));
        routes.put("drarerio/getPronosticoProximo.js", b -> matchList(b, false));
        routes.put("drarerio/pronosticoAlta.js", b -> predict(b, true));
        routes.put("drarerio/pronosticoUpdate.js", b -> predict(b, false));
        routes.put("drarerio/getTorneoFases.js", this::phases);
        routes.put("drarerio/getTorneoTabla.js", this::ranking);
        routes.put("drarerio/getTorneoPerfil.js", this::profile);
        routes.put("drarerio/getUsuarioGrupos.js", this::myGroups);
        routes.put("drarerio/getGruposLike.js", this::searchGroups);
        routes.put("drarerio/getGrupo.js", this::groupDetail);
        routes.put("drarerio/getGrupoIntegrantes.js", this::groupMembers);
        routes.put("drarerio/grupoAlta.js", this::createGroup);
        routes.put("drarerio/grupoEdit.js", this::editGroup);
        routes.put("drarerio/grupoDelete.js", this::deleteGroup);
        routes.put("drarerio/grupoUsuarioDelete.js", this::kick);
        routes.put("drarerio/grupoUsuarioSalir.js", this::leave);
        routes.put("drarerio/grupoInvitacionAddEnviar.js", this::invite);
        routes.put("drarerio/getGrupoInvitaciones.js", this::myInvitations);
        routes.put("drarerio/grupoInvitacionAceptar.js", b -> answer(b, true));
        routes.put("drarerio/grupoInvitacionBorrar.js", b -> answer(b, false));
        routes.put("drarerio/grupoInvitameAddEnviar.js", this::requestJoin);
        routes.put("drarerio/getGrupoSolicitudes.js", this::joinRequests);
        routes.put("drarerio/grupoSendNotificacion.js", this::relay);
        routes.put("drarerio/saveNotificationToken.js", this::saveToken);
    }

    JsonObject call(String path, JsonObject body) {
        Function<JsonObject, JsonObject> route = routes.get(path);
        if (route == null) throw new Fail(404, "no such service: " + path);
        JsonObject reply = route.apply(body);
        if (!reply.has("rc")) reply.addProperty("rc", 0);
        return reply;
    }

    // ---------------------------------------------------------------- seed

    /*
     * seed.json holds two tournaments, which the app's shipped tournament list must match:
     *   1 "World Cup" (league 1): phases 0 Totals, 1 Group stage, 2 Knockout stage; categories
     *     0 Next (live and upcoming), 1 Group A, 2 Group B, 3 Quarter-finals. Finished, live and
     *     upcoming matches.
     *   2 "Continental Cup" (league 2): phases 0 Totals, 1 Knockout stage; categories 0 Next,
     *     11 Semi-finals, 12 Final. Every match is in the past, so it has ended.
     * Kick-off times are minutes relative to the server's start; a match with "goals" and a
     * negative offset is played (or live for its first two hours).
     * People keep their seed ids (id_persona 1-5, ascending): ana, bruno, carla, diego with mail
     * <name>@example.com and password <name>12345, and elena, Facebook only (token fb-elena).
     * Participants get id_usuario in file order: ana 1 (t1) and 2 (t2), bruno 3, carla 4 and 5,
     * diego 6, elena 7. Groups get ids 1 and 2, invitations 1 (a join request) and 2.
     */
    private void load() {
        JsonObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/seed.json")) {
            seed = JsonParser.parseReader(in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                    : Files.newBufferedReader(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        for (JsonElement e : seed.getAsJsonArray("teams")) {
            JsonObject j = e.getAsJsonObject();
            Team team = named(new Team(), j);
            team.id = i(j, "id");
            team.fifa = s(j, "fifa");
            teams.put(team.id, team);
        }
        for (JsonElement e : seed.getAsJsonArray("tournaments")) {
            JsonObject j = e.getAsJsonObject();
            Tour tour = named(new Tour(), j);
            tour.id = i(j, "id");
            tour.league = i(j, "league");
            tour.image = s(j, "image");
            tour.desc = s(j, "description");
            tours.put(tour.id, tour);
            for (JsonElement p : j.getAsJsonArray("phases")) {
                Phase phase = named(new Phase(), p.getAsJsonObject());
                phase.n = i(p.getAsJsonObject(), "n");
                phase.desc = s(p.getAsJsonObject(), "description");
                phase.descEs = s(p.getAsJsonObject(), "description_es");
                tour.phases.add(phase);
            }
            for (JsonElement c : j.getAsJsonArray("categories")) {
                Category category = named(new Category(), c.getAsJsonObject());
                category.id = i(c.getAsJsonObject(), "id");
                category.phase = i(c.getAsJsonObject(), "phase");
                tour.categories.add(category);
            }
            for (JsonElement m : j.getAsJsonArray("matches")) {
                JsonObject mj = m.getAsJsonObject();
                Match match = new Match();
                match.id = i(mj, "id");
                match.tour = tour;
                for (Category c : tour.categories) if (c.id == i(mj, "category")) match.category = c;
                match.home = teams.get(i(mj, "home"));
                match.away = teams.get(i(mj, "away"));
                match.date = new Date(started + i(mj, "minutes") * 60_000L);
                match.knockout = Boolean.TRUE.equals(bool(mj, "knockout"));
                match.goals = pair(mj, "goals");
                match.penalties = pair(mj, "penalties");
                tour.matches.add(match);
                matches.put(match.id, match);
            }
            tour.matches.sort(Comparator.comparing((Match m) -> m.date).thenComparing(m -> m.id));
        }
        for (JsonElement e : seed.getAsJsonArray("people")) {
            JsonObject j = e.getAsJsonObject();
            nextPerson = i(j, "id");
            Person person = newPerson(s(j, "mail"), s(j, "name"), s(j, "password"));
            person.facebook = s(j, "facebook");
            for (JsonElement t : j.getAsJsonArray("tournaments")) userOf(person, tours.get(t.getAsInt()));
            for (JsonElement p : j.getAsJsonArray("predictions")) {
                JsonArray a = p.getAsJsonArray();
                Match match = matches.get(a.get(0).getAsInt());
                Prediction prediction = new Prediction();
                prediction.home = a.get(1).getAsInt();
                prediction.away = a.get(2).getAsInt();
                prediction.homePen = a.size() > 3 ? a.get(3).getAsInt() : 0;
                prediction.awayPen = a.size() > 4 ? a.get(4).getAsInt() : 0;
                prediction.modified = new Date(match.date.getTime() - 3_600_000L);
                predictions.computeIfAbsent(userOf(person, match.tour), k -> new HashMap<>()).put(match, prediction);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("groups")) {
            JsonObject j = e.getAsJsonObject();
            Tour tour = tours.get(i(j, "tournament"));
            Group group = newGroup(tour, s(j, "name"), s(j, "description"), s(j, "image"),
                    Boolean.TRUE.equals(bool(j, "private")), userOf(people.get(i(j, "admin")), tour));
            if (j.has("since_minutes")) {
                group.since = new Date(started + i(j, "since_minutes") * 60_000L);
                group.groupPoints = true;
            }
            for (JsonElement m : j.getAsJsonArray("members")) group.members.add(userOf(people.get(m.getAsInt()), tour));
            for (JsonElement m : j.getAsJsonArray("invited")) newInvitation(group, group.admin, userOf(people.get(m.getAsInt()), tour), false);
            for (JsonElement m : j.getAsJsonArray("requests")) {
                User requester = userOf(people.get(m.getAsInt()), tour);
                newInvitation(group, requester, requester, true);
            }
        }
    }

    private static <T extends Named> T named(T named, JsonObject j) {
        named.name = s(j, "name");
        named.nameEs = s(j, "name_es");
        return named;
    }

    private static int[] pair(JsonObject j, String key) {
        JsonArray a = j.has(key) ? j.getAsJsonArray(key) : null;
        return a == null ? null : new int[] {a.get(0).getAsInt(), a.get(1).getAsInt()};
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A JSON object from key, value pairs; null values are left out, as the app's client does. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            if (kv[k + 1] != null) j.add((String) kv[k], el(kv[k + 1]));
        }
        return j;
    }

    static JsonElement el(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        // ISO-8601 in UTC, seconds only: "2018-06-14T12:00:00Z", a form Gson's default Date adapter reads.
        if (v instanceof Date) return new JsonPrimitive(((Date) v).toInstant().truncatedTo(ChronoUnit.SECONDS).toString());
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object each : (Collection<?>) v) a.add(el(each));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject j, String key) {
        JsonElement e = j.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Integer in(JsonObject j, String key) {
        JsonElement e = j.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    static int i(JsonObject j, String key) {
        Integer v = in(j, key);
        return v == null ? 0 : v;
    }

    static Boolean bool(JsonObject j, String key) {
        JsonElement e = j.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.getAsJsonPrimitive().isNumber() ? e.getAsInt() != 0 : Boolean.valueOf(e.getAsString());
    }

    /** Reads a date the app formats in the device's zone: ISO with or without a zone, or a bare date. */
    static Date parseDate(String text) {
        if (text == null || text.isBlank() || text.equals("-")) return null;
        String t = text.trim().replace(' ', 'T');
        try {
            return Date.from(OffsetDateTime.parse(t).toInstant());
        } catch (Exception ignored) {
        }
        try {
            return Date.from(OffsetDateTime.parse(t, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm[:ss][.SSS]XX")).toInstant());
        } catch (Exception ignored) {
        }
        try {
            return Date.from(LocalDateTime.parse(t).atZone(ZoneId.systemDefault()).toInstant());
        } catch (Exception ignored) {
        }
        return Date.from(LocalDate.parse(t.substring(0, Math.min(10, t.length()))).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    static boolean contains(String text, String part) {
        return part == null || (text != null && text.toLowerCase().contains(part.trim().toLowerCase()));
    }

    // ---------------------------------------------------------------- lookups

    Tour tour(JsonObject b) {
        Tour tour = tours.get(i(b, "id_torneo"));
        if (tour == null) throw new Fail(24, "no such tournament");
        return tour;
    }

    Person me(JsonObject b) {
        Person person = sessions.get(s(b, "session"));
        if (person == null) throw new Fail(5, "invalid session");
        return person;
    }

    /** The caller's participant in the body's tournament; the session is checked first. */
    User user(JsonObject b) {
        Person person = me(b);
        return userOf(person, tour(b));
    }

    /** Finds or registers the person in the tournament (id_usuario). */
    User userOf(Person person, Tour tour) {
        for (User u : users.values()) if (u.person == person && u.tour == tour) return u;
        User u = new User();
        u.id = nextUser++;
        u.person = person;
        u.tour = tour;
        users.put(u.id, u);
        return u;
    }

    List<User> usersOf(Tour tour) {
        List<User> result = new ArrayList<>();
        for (User u : users.values()) if (u.tour == tour) result.add(u);
        return result;
    }

    Person newPerson(String mail, String name, String password) {
        Person person = new Person();
        person.id = nextPerson++;
        person.mail = mail;
        person.name = name;
        person.password = password;
        people.put(person.id, person);
        return person;
    }

    Person byMail(String mail) {
        for (Person p : people.values()) if (p.mail != null && p.mail.equalsIgnoreCase(String.valueOf(mail).trim())) return p;
        return null;
    }

    Group findGroup(JsonObject b) {
        Group group = groups.get(i(b, "id_grupo"));
        if (group == null || group.tour.id != i(b, "id_torneo")) throw new Fail(19, "the friend tournament does not exist");
        return group;
    }

    boolean started(Match m) {
        return System.currentTimeMillis() >= m.date.getTime();
    }

    boolean finished(Match m) {
        return m.goals != null && System.currentTimeMillis() >= m.date.getTime() + MATCH_MILLIS;
    }

    boolean ended(Tour tour) {
        for (Match m : tour.matches) if (!finished(m)) return false;
        return true;
    }

    // ---------------------------------------------------------------- points

    /** Who goes through: 1 home, -1 away, 0 a draw (a knockout draw is settled by the shoot-out). */
    static int outcome(Match m, int home, int away, int homePen, int awayPen) {
        if (home != away) return home > away ? 1 : -1;
        if (!m.knockout) return 0;
        return homePen > awayPen ? 1 : awayPen > homePen ? -1 : 0;
    }

    /**
     * Points of a prediction, once the match is played: 0 for a wrong outcome, 1 for the right
     * winner or draw, 3 for the exact score, 4 for the exact score of a match with four or more
     * goals. In a knockout draw the outcome is the predicted shoot-out winner.
     */
    int points(Match m, Prediction p) {
        if (p == null || !finished(m)) return 0;
        int[] pens = m.penalties == null ? new int[2] : m.penalties;
        if (outcome(m, m.goals[0], m.goals[1], pens[0], pens[1]) != outcome(m, p.home, p.away, p.homePen, p.awayPen)) return 0;
        if (m.goals[0] != p.home || m.goals[1] != p.away) return 1;
        return m.goals[0] + m.goals[1] >= 4 ? 4 : 3;
    }

    /** Ranks the users by points on the tournament's played matches of a phase (0 = all) inside a window. */
    Ranking rank(Tour tour, int phase, Collection<User> among, Date since, Date until) {
        Ranking ranking = new Ranking();
        for (User u : among) {
            int[] row = new int[3];
            for (Map.Entry<Match, Prediction> e : predictions.getOrDefault(u, Map.of()).entrySet()) {
                Match m = e.getKey();
                if (m.tour != tour || (phase != 0 && m.category.phase != phase)) continue;
                if ((since != null && m.date.before(since)) || (until != null && m.date.after(until))) continue;
                int points = points(m, e.getValue());
                row[0] += points;
                if (points >= 3) row[1]++;
            }
            ranking.rows.put(u, row);
            ranking.order.add(u);
        }
        ranking.order.sort(Comparator.comparing((User u) -> -ranking.rows.get(u)[0])
                .thenComparing(u -> -ranking.rows.get(u)[1]).thenComparing(u -> u.id));
        for (int k = 0; k < ranking.order.size(); k++) {
            int[] row = ranking.rows.get(ranking.order.get(k));
            int[] previous = k == 0 ? null : ranking.rows.get(ranking.order.get(k - 1));
            row[2] = previous != null && previous[0] == row[0] ? previous[2] : k + 1;
        }
        return ranking;
    }

    static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return list.subList(from, Math.max(from, Math.min(list.size(), from + Math.max(0, limit))));
    }

    // ---------------------------------------------------------------- JSON of the model

    JsonObject session(Person p, String token) {
        return o("id_persona", p.id, "username", p.name, "session", token);
    }

    JsonObject tournamentLogin(User u) {
        return o("id_torneo", u.tour.id, "id_liga", u.tour.league, "id_persona", u.person.id, "id_usuario", u.id,
                "t_apeynom", u.person.name, "t_nombre", u.tour.name, "t_imagen", u.tour.image, "t_imagen1", u.person.image1,
                "t_imagen2", u.person.image2, "t_observaciones", u.tour.desc, "t_id", String.valueOf(u.tour.id));
    }

    JsonObject team(Team t, String lang) {
        return t == null ? null : o("id", t.id, "fifa", t.fifa, "name", t.name(lang), "flag", t.fifa);
    }

    JsonObject match(Match m, User viewer, String lang) {
        boolean played = started(m) && m.goals != null;
        Prediction p = viewer == null ? null : predictions.getOrDefault(viewer, Map.of()).get(m);
        JsonObject prediction = p == null ? null : o("date", p.modified, "goals", o("home", p.home, "away", p.away),
                "penalties", o("home", p.homePen, "away", p.awayPen), "result", p.home + "-" + p.away,
                "puntos", String.valueOf(points(m, p)));
        return o("id", m.id, "date", m.date, "title", m.category.name(lang), "has_penalties", m.knockout ? 1 : 0,
                "home", team(m.home, lang), "away", team(m.away, lang),
                "goals", played ? o("home", m.goals[0], "away", m.goals[1]) : null,
                "result", played ? m.goals[0] + "-" + m.goals[1] : null,
                "penalties", finished(m) && m.penalties != null ? o("home", m.penalties[0], "away", m.penalties[1]) : null,
                "pronostico", prediction);
    }

    JsonObject phase(Tour tour, Phase p, String lang) {
        String desc = "ES".equalsIgnoreCase(lang) && p.descEs != null ? p.descEs : p.desc;
        return o("t_id", String.valueOf(p.n), "id_torneo", tour.id, "n_fase", p.n, "fase_name", p.name(lang), "fase_description", desc);
    }

    List<JsonObject> phases(Tour tour, String lang) {
        List<JsonObject> list = new ArrayList<>();
        for (Phase p : tour.phases) list.add(phase(tour, p, lang));
        return list;
    }

    int pendingRequests(Group g) {
        int count = 0;
        for (Invitation inv : invitations.values()) if (inv.group == g && inv.request) count++;
        return count;
    }

    JsonObject group(Group g, User viewer, List<JsonObject> members) {
        return o("id_grupo", g.id, "id_torneo", g.tour.id, "n_solicitudes", pendingRequests(g),
                "l_integrante", g.members.contains(viewer), "c_estado", g.state, "c_tipo", g.type, "n_fase", g.phase,
                "id_creador", g.admin.id, "t_creador", g.admin.person.name, "f_vigedesde", g.since, "f_vigehasta", g.until,
                "t_nombre", g.name, "t_imagen", g.image, "l_puntos_gr", g.groupPoints, "t_observaciones", g.desc,
                "l_privado", g.closed, "n_integrantes", g.members.size(), "integrantes", members, "c_tipopuntos", g.pointType);
    }

    /** The group's members, ranked tournament-wide for the phase and among themselves inside the group's window. */
    List<JsonObject> members(Group g, int phase) {
        Ranking all = rank(g.tour, phase, usersOf(g.tour), null, null);
        Ranking inside = rank(g.tour, phase, g.members, g.since, g.until);
        List<User> order = new ArrayList<>(g.groupPoints ? inside.order : all.order);
        order.retainAll(g.members);
        List<JsonObject> list = new ArrayList<>();
        for (User u : order) {
            int[] a = all.rows.get(u), r = inside.rows.get(u);
            list.add(o("c_id", u.id, "id_grupo", g.id, "id_usuario", u.id, "id_torneo", g.tour.id, "t_apeynom", u.person.name,
                    "n_puntaje", a[0], "n_posicion", a[2], "n_puntaje_gr", r[0], "n_posicion_gr", r[2],
                    "c_tipo", 1, "c_estado", 1, "t_imagen1", u.person.image1));
        }
        return list;
    }

    JsonObject invitation(Invitation inv) {
        return o("id_invitacion", inv.id, "id_grupo", inv.group.id, "grupo", inv.group.name, "grupo_imagen", inv.group.image,
                "usuario", inv.from.person.name, "id_invitado", inv.to.id, "mail_invitado", inv.to.person.mail,
                "f_invitacion", inv.date, "c_estado", 1, "t_estado", "pending", "t_estado_id", "P",
                "t_tipo", inv.request ? "request" : "invitation", "t_tipo_id", inv.request ? "S" : "I");
    }

    Group newGroup(Tour tour, String name, String desc, String image, boolean closed, User admin) {
        Group g = new Group();
        g.id = nextGroup++;
        g.tour = tour;
        g.name = name;
        g.desc = desc;
        g.image = image;
        g.closed = closed;
        g.admin = admin;
        g.members.add(admin);
        groups.put(g.id, g);
        return g;
    }

    Invitation newInvitation(Group g, User from, User to, boolean request) {
        for (Invitation inv : invitations.values()) if (inv.group == g && inv.to == to && inv.request == request) return inv;
        Invitation inv = new Invitation();
        inv.id = nextInvitation++;
        inv.group = g;
        inv.from = from;
        inv.to = to;
        inv.request = request;
        inv.date = new Date();
        invitations.put(inv.id, inv);
        return inv;
    }

    /** The push tokens of a user's registered devices. */
    List<String> devices(User to) {
        List<String> devices = new ArrayList<>();
        for (JsonObject t : tokens) if (i(t, "id_usuario") == to.id && t.has("token")) devices.add(s(t, "token"));
        return devices;
    }

    // ---------------------------------------------------------------- login and registration

    JsonObject loginReply(Person p) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, p);
        List<User> mine = new ArrayList<>();
        for (User u : users.values()) if (u.person == p) mine.add(u);
        mine.sort(Comparator.comparing(u -> u.tour.id == p.lastTour ? 0 : 1));
        List<JsonObject> list = new ArrayList<>();
        for (User u : mine) list.add(tournamentLogin(u));
        return o("session", session(p, token), "perfil", o("torneos", list));
    }

    JsonObject login(JsonObject b) {
        Person p = people.get(i(b, "id_persona"));
        if (p == null) throw new Fail(1, "mail is not registered");
        if (p.password == null || !p.password.equals(s(b, "clave"))) throw new Fail(2, "wrong password");
        return loginReply(p);
    }

    /** Facebook body (written for this server): token, nombre, apellido, id_dispositivo. */
    JsonObject facebookLogin(JsonObject b) {
        String token = s(b, "token");
        if (token == null || token.isBlank()) throw new Fail(12, "no Facebook token");
        for (Person p : people.values()) if (token.equals(p.facebook)) return loginReply(p);
        String name = ((s(b, "nombre") == null ? "" : s(b, "nombre")) + " " + (s(b, "apellido") == null ? "" : s(b, "apellido"))).trim();
        Person p = newPerson(null, freeName(name.isEmpty() ? "Player" : name), null);
        p.facebook = token;
        return loginReply(p);
    }

    /** Google body (written for this server): token, mail, id_dispositivo, apeynom. */
    JsonObject googleLogin(JsonObject b) {
        String token = s(b, "token"), mail = s(b, "mail");
        if (token == null || token.isBlank() || mail == null || mail.isBlank()) throw new Fail(13, "no Google token");
        Person p = byMail(mail);
        if (p == null) p = newPerson(mail.trim(), freeName(s(b, "apeynom") == null ? mail.split("@")[0] : s(b, "apeynom")), null);
        return loginReply(p);
    }

    String freeName(String name) {
        String result = name;
        for (int n = 2; nameTaken(result); n++) result = name + " " + n;
        return result;
    }

    boolean nameTaken(String name) {
        for (Person p : people.values()) if (p.name != null && p.name.equalsIgnoreCase(name.trim())) return true;
        return false;
    }

    JsonObject register(JsonObject b) {
        String mail = s(b, "mail"), name = s(b, "apeynom");
        if (mail == null || byMail(mail) != null) throw new Fail(3, "mail already used");
        if (name == null || nameTaken(name)) throw new Fail(4, "user name already used");
        Person p = newPerson(mail.trim(), name.trim(), s(b, "clave"));
        String token = UUID.randomUUID().toString();
        sessions.put(token, p);
        return o("session", session(p, token));
    }

    JsonObject mailCheck(JsonObject b) {
        Person p = byMail(s(b, "mail"));
        if (p == null) throw new Fail(1, "mail is not registered");
        if (p.password == null) throw new Fail(26, "registered through a social account");
        return o("usuario", o("id_persona", p.id, "username", p.name));
    }

    JsonObject forgotPassword(JsonObject b) {
        Person p = byMail(s(b, "mail"));
        if (p == null) throw new Fail(1, "mail is not registered");
        // No mail leaves this machine; the reset is only logged.
        System.out.println("password reset requested for " + p.mail);
        return o();
    }

    JsonObject registerOnTournament(JsonObject b) {
        Person p = me(b);
        User u = userOf(p, tour(b));
        p.lastTour = u.tour.id;
        return o("lista", tournamentLogin(u));
    }

    // ---------------------------------------------------------------- profile and users

    JsonObject editProfile(JsonObject b) {
        Person p = me(b);
        String image1 = s(b, "t_imagen1"), image2 = s(b, "t_imagen2");
        if (image1 != null) p.image1 = image1.equals("-") ? null : image1;
        if (image2 != null) p.image2 = image2.equals("-") ? null : image2;
        return o();
    }

    JsonObject searchUsers(JsonObject b) {
        List<JsonObject> list = new ArrayList<>();
        for (User u : usersOf(tour(b))) {
            if (!contains(u.person.name, s(b, "t_apeynom")) || list.size() >= 30) continue;
            list.add(o("c_id", u.id, "id_persona", u.person.id, "t_apeynom", u.person.name, "t_imagen1", u.person.image1,
                    "t_imagen2", u.person.image2, "c_tipo", 1, "c_estado", 1));
        }
        return o("lista", list);
    }

    JsonObject profile(JsonObject b) {
        User viewer = user(b);
        // id_usuario names the person; the participant shown is theirs in the requested tournament.
        User named = users.get(i(b, "id_usuario")), viewed = null;
        for (User u : users.values()) if (named != null && u.person == named.person && u.tour == viewer.tour) viewed = u;
        if (viewed == null) return o("usuario", List.of());
        Person p = viewed.person;
        List<JsonObject> standings = new ArrayList<>();
        for (User u : users.values()) {
            if (u.person != p) continue;
            int[] row = rank(u.tour, 0, usersOf(u.tour), null, null).rows.get(u);
            standings.add(o("n_posicion", row[2], "n_puntaje", row[0], "n_exactos", row[1], "id_torneo", u.tour.id,
                    "t_torneo", u.tour.name(s(b, "idioma")), "t_imagen", u.tour.image));
        }
        // Other players' predictions show only once their match has started.
        List<Match> predicted = new ArrayList<>();
        for (Match m : predictions.getOrDefault(viewed, Map.of()).keySet()) if (viewer == viewed || started(m)) predicted.add(m);
        predicted.sort(Comparator.comparing((Match m) -> m.date).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (Match m : page(predicted, i(b, "pro_sql_offset"), i(b, "pro_sql_limit"))) list.add(match(m, viewed, s(b, "idioma")));
        return o("usuario", List.of(o("id_persona", p.id, "id_usuario", viewed.id, "t_apeynom", p.name,
                "t_imagen1", p.image1, "t_imagen2", p.image2)), "posicion", standings, "pronosticos", list);
    }

    // ---------------------------------------------------------------- matches and predictions

    JsonObject categories(JsonObject b) {
        Tour tour = tour(b);
        List<JsonObject> list = new ArrayList<>();
        for (Category c : tour.categories) {
            list.add(o("name", c.name(s(b, "idioma")), "t_id", String.valueOf(c.id), "id_padre", c.phase, "id_torneo", tour.id, "c_id", c.id));
        }
        return o("lista", list);
    }

    /** Category 0 is the app's "live and next" tab; the other categories hold their own matches. */
    JsonObject category(JsonObject b) {
        User u = user(b);
        int id = i(b, "id_categoria");
        Category category = null;
        for (Category c : u.tour.categories) if (c.id == id) category = c;
        List<JsonObject> list = new ArrayList<>();
        for (Match m : u.tour.matches) {
            if (id == 0 ? !finished(m) : m.category == category) list.add(match(m, u, s(b, "idioma")));
        }
        String name = category == null ? "" : category.name(s(b, "idioma"));
        return o("lista", List.of(o("id", id, "name", name, "matches", list)));
    }

    JsonObject matchList(JsonObject b, boolean live) {
        User u = user(b);
        List<JsonObject> list = new ArrayList<>();
        for (Match m : u.tour.matches) {
            boolean playing = started(m) && !finished(m);
            if (live ? playing : !started(m) && list.size() < 20) list.add(match(m, u, s(b, "idioma")));
        }
        return o("lista", list);
    }

    JsonObject predict(JsonObject b, boolean create) {
        User u = user(b);
        Match m = matches.get(i(b, "id_partido"));
        if (m == null || m.tour != u.tour || started(m)) throw new Fail(6, "the match has already started");
        Map<Match, Prediction> mine = predictions.computeIfAbsent(u, k -> new HashMap<>());
        if (create && mine.containsKey(m)) throw new Fail(7, "the match is already predicted");
        Prediction p = mine.computeIfAbsent(m, k -> new Prediction());
        p.home = i(b, "n_goles_l");
        p.away = i(b, "n_goles_v");
        p.homePen = m.knockout && p.home == p.away ? i(b, "n_goles_lp") : 0;
        p.awayPen = m.knockout && p.home == p.away ? i(b, "n_goles_vp") : 0;
        p.modified = new Date();
        return o("instancia", o("id_usuario", u.id, "id_partido", m.id, "n_goles_l", p.home, "n_goles_v", p.away,
                "n_goles_lp", p.homePen, "n_goles_vp", p.awayPen, "f_modificado", p.modified, "f_auditoria", p.modified,
                "t_resultado", p.home + "-" + p.away, "puntos", String.valueOf(points(m, p))));
    }

    // ---------------------------------------------------------------- ranking

    JsonObject phases(JsonObject b) {
        return o("lista", phases(tour(b), s(b, "idioma")));
    }

    JsonObject ranking(JsonObject b) {
        User me = user(b);
        Ranking ranking = rank(me.tour, i(b, "n_fase"), usersOf(me.tour), null, null);
        List<JsonObject> list = new ArrayList<>();
        for (User u : page(ranking.order, i(b, "sql_offset"), i(b, "sql_limit"))) {
            int[] row = ranking.rows.get(u);
            list.add(o("n_posicion", row[2], "n_puntaje", row[0], "id_usuario", u.id, "t_nombre", u.person.name, "t_imagen1", u.person.image1));
        }
        int[] mine = ranking.rows.get(me);
        return o("cantidad", ranking.order.size(), "lista", list, "fases", phases(me.tour, s(b, "idioma")),
                "posicion", List.of(o("n_posicion", mine[2], "n_puntaje", mine[0], "t_imagen", me.tour.image,
                        "id_torneo", me.tour.id, "t_torneo", me.tour.name(s(b, "idioma")))));
    }

    // ---------------------------------------------------------------- friend tournaments

    JsonObject myGroups(JsonObject b) {
        User u = user(b);
        List<JsonObject> list = new ArrayList<>();
        for (Group g : groups.values()) if (g.members.contains(u)) list.add(group(g, u, null));
        int invited = 0;
        for (Invitation inv : invitations.values()) if (!inv.request && inv.to == u) invited++;
        return o("lista", list, "n_invitaciones", invited);
    }

    /** With t_nombre a name search over every group; without it the public groups, paged. */
    JsonObject searchGroups(JsonObject b) {
        Tour tour = tour(b);
        String name = s(b, "t_nombre");
        List<JsonObject> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.tour == tour && (name != null ? contains(g.name, name) : !g.closed)) list.add(group(g, null, null));
        }
        return o("lista", name != null ? list : page(list, i(b, "sql_offset"), i(b, "sql_limit")));
    }

    Group visibleGroup(JsonObject b, User u) {
        Group g = findGroup(b);
        if (g.closed && !g.members.contains(u)) throw new Fail(10, "the user is not part of the friend tournament");
        return g;
    }

    JsonObject groupDetail(JsonObject b) {
        User u = user(b);
        Group g = visibleGroup(b, u);
        Integer phase = in(b, "n_fase");
        return o("grupo", List.of(group(g, u, members(g, phase != null ? phase : g.phase))), "fases", phases(g.tour, s(b, "idioma")));
    }

    JsonObject groupMembers(JsonObject b) {
        User u = user(b);
        Group g = visibleGroup(b, u);
        Integer phase = in(b, "n_fase");
        List<JsonObject> list = page(members(g, phase != null ? phase : g.phase), i(b, "sql_offset"), i(b, "sql_limit"));
        return o("grupo", group(g, u, null), "l_integrante", g.members.contains(u), "integrantes", list);
    }

    JsonObject createGroup(JsonObject b) {
        User u = user(b);
        String name = s(b, "t_nombre");
        for (Group g : groups.values()) {
            if (g.tour == u.tour && g.name.equalsIgnoreCase(String.valueOf(name).trim())) throw new Fail(18, "the friend tournament already exists");
        }
        Group g = newGroup(u.tour, name == null ? "" : name.trim(), s(b, "t_observaciones"), s(b, "t_imagen"),
                Boolean.TRUE.equals(bool(b, "l_privado")), u);
        g.groupPoints = Boolean.TRUE.equals(bool(b, "l_puntos_gr"));
        if (b.has("c_estado")) g.state = i(b, "c_estado");
        if (b.has("c_tipo")) g.type = i(b, "c_tipo");
        return o("instancia", group(g, u, null));
    }

    Group adminGroup(JsonObject b, User u, int rc) {
        Group g = findGroup(b);
        if (g.admin != u) throw new Fail(rc, "not the admin");
        return g;
    }

    /** Changes only the fields the body carries; "-" as the image removes it. */
    JsonObject editGroup(JsonObject b) {
        User u = user(b);
        Group g = adminGroup(b, u, 8);
        if (b.has("t_nombre")) g.name = s(b, "t_nombre");
        if (b.has("t_observaciones")) g.desc = s(b, "t_observaciones");
        if (b.has("t_imagen")) g.image = "-".equals(s(b, "t_imagen")) ? null : s(b, "t_imagen");
        if (b.has("n_fase")) g.phase = i(b, "n_fase");
        if (b.has("l_privado")) g.closed = bool(b, "l_privado");
        if (b.has("f_vigedesde")) g.since = parseDate(s(b, "f_vigedesde"));
        if (b.has("f_vigehasta")) g.until = parseDate(s(b, "f_vigehasta"));
        if (b.has("l_puntos_gr")) g.groupPoints = bool(b, "l_puntos_gr");
        if (b.has("c_tipopuntos")) g.pointType = in(b, "c_tipopuntos");
        return o("instancia", group(g, u, null));
    }

    JsonObject deleteGroup(JsonObject b) {
        Group g = adminGroup(b, user(b), 20);
        groups.remove(g.id);
        invitations.values().removeIf(inv -> inv.group == g);
        return o();
    }

    JsonObject kick(JsonObject b) {
        Group g = adminGroup(b, user(b), 8);
        User member = users.get(i(b, "id_usuario"));
        if (member == null || !g.members.contains(member)) throw new Fail(10, "the user is not part of the friend tournament");
        if (member == g.admin) throw new Fail(8, "the admin cannot be removed");
        g.members.remove(member);
        return o();
    }

    /** The caller leaves; an admin who leaves hands the group to the next member, the last one deletes it. */
    JsonObject leave(JsonObject b) {
        User u = user(b);
        Group g = findGroup(b);
        if (!g.members.remove(u)) throw new Fail(10, "the user is not part of the friend tournament");
        if (g.members.isEmpty()) {
            groups.remove(g.id);
            invitations.values().removeIf(inv -> inv.group == g);
        } else if (g.admin == u) {
            g.admin = g.members.iterator().next();
        }
        return o();
    }

    // ---------------------------------------------------------------- invitations and join requests

    JsonObject invite(JsonObject b) {
        User u = user(b);
        Group g = findGroup(b);
        if (!g.members.contains(u)) throw new Fail(10, "the user is not part of the friend tournament");
        if (g.closed && g.admin != u) throw new Fail(8, "not the admin");
        User invited = users.get(i(b, "id_usuario_invitado"));
        if (invited == null || invited.tour != g.tour) throw new Fail(10, "the user is not part of the tournament");
        if (g.members.contains(invited)) throw new Fail(9, "the user is already in the friend tournament");
        Invitation inv = newInvitation(g, u, invited, false);
        return o("instancia", invitation(inv));
    }

    JsonObject myInvitations(JsonObject b) {
        User u = user(b);
        List<JsonObject> list = new ArrayList<>();
        for (Invitation inv : invitations.values()) if (!inv.request && inv.to == u) list.add(invitation(inv));
        return o("lista", list);
    }

    /**
     * Accept or decline. An invitation is answered by its invitee (or withdrawn by the admin); a
     * join request by the group's admin (or withdrawn by the requester). Accepting adds the member.
     */
    JsonObject answer(JsonObject b, boolean accept) {
        User u = user(b);
        Invitation inv = invitations.get(i(b, "id_invitacion"));
        boolean allowed = inv != null && (inv.request ? inv.group.admin == u || (!accept && inv.to == u)
                : inv.to == u || (!accept && inv.group.admin == u));
        if (!allowed) throw new Fail(15, "the invitation does not exist");
        invitations.remove(inv.id);
        if (accept && !inv.group.members.add(inv.to)) throw new Fail(9, "the user is already in the friend tournament");
        return o("rc", 0);
    }

    JsonObject requestJoin(JsonObject b) {
        User u = user(b);
        Group g = findGroup(b);
        if (g.members.contains(u)) throw new Fail(9, "the user is already in the friend tournament");
        if (ended(g.tour)) throw new Fail(24, "the tournament has ended");
        newInvitation(g, u, u, true);
        return o();
    }

    JsonObject joinRequests(JsonObject b) {
        User u = user(b);
        Group g = findGroup(b);
        List<JsonObject> list = new ArrayList<>();
        for (Invitation inv : invitations.values()) {
            if (!inv.request || inv.group != g || g.admin != u) continue;
            Person requester = inv.to.person;
            list.add(o("id_invitacion", inv.id, "id_grupo", g.id, "grupo", g.name, "grupo_imagen", g.image,
                    "usuario", requester.name, "usuario_imagen", requester.image1, "id_usuario_invitacion", inv.to.id,
                    "id_invitado", inv.to.id, "invitado", requester.name, "invitado_imagen", requester.image1,
                    "t_tipo_id", "S", "estado_invitacion", 1, "f_invitacion", inv.date));
        }
        return o("lista", list);
    }

    // ---------------------------------------------------------------- notifications

    JsonObject relay(JsonObject b) {
        User u = user(b);
        Group g = findGroup(b);
        if (!g.members.contains(u)) throw new Fail(10, "the user is not part of the friend tournament");
        JsonObject data = b.has("notificacion") ? b.getAsJsonObject("notificacion") : new JsonObject();
        List<Integer> to = new ArrayList<>();
        List<String> devices = new ArrayList<>();
        for (User member : g.members) {
            if (member == u) continue;
            to.add(member.id);
            devices.addAll(devices(member));
        }
        relayed.add(o("id_torneo", g.tour.id, "id_grupo", g.id, "id_usuario", u.id, "recipients", to, "tokens", devices, "notificacion", data));
        return o();
    }

    JsonObject saveToken(JsonObject b) {
        User u = user(b);
        String device = s(b, "id_dispositivo");
        tokens.removeIf(t -> i(t, "id_usuario") == u.id && String.valueOf(device).equals(s(t, "id_dispositivo")));
        tokens.add(o("id_usuario", u.id, "id_persona", u.person.id, "id_torneo", u.tour.id, "id_dispositivo", device,
                "c_tipo", i(b, "c_tipo"), "token", s(b, "token")));
        return o();
    }
}
