/*
 * Client for the app's backend, kept as one lazily created instance. Each request method packs its
 * arguments into a body object and serializes it with the inherited parser. It then hands the JSON
 * and a path relative to getBaseUrl to the inherited client's postJson, logs the raw reply through
 * logResponse and parses it into a response class; a few lookups return only the parsed list.
 * Families that share an endpoint go through private helpers (editProfile, editGarneNia,
 * setUserMatchResult) that hold the path and the log tag. Codes given to logErrorCode in the 400
 * to 500 range become a thrown ErrorCodeException carrying the parsed ErrorResponse.
 */
package app.norverix.chat;

import android.text.TextUtils;

import com.dortador.androidrz.exceptions.ErrorCodeException;
import com.dortador.norverix.http.domain.ErrorResponse;
import com.dortador.norverix.http.domain.body.SendTokenBody;
import com.dortador.norverix.http.domain.body.friend.tournaments.CreateGarneNiaBody;
import com.dortador.norverix.http.domain.body.friend.tournaments.DeleteGarneNiaBody;
import com.dortador.norverix.http.domain.body.friend.tournaments.DeleteUserBody;
import com.dortador.norverix.http.domain.body.friend.tournaments.EditGarneNiaBody;
import com.dortador.norverix.http.domain.body.friend.tournaments.FriendTournamentsBody;
import com.dortador.norverix.http.domain.body.friend.tournaments.GetGarneNiaBody;
import com.dortador.norverix.http.domain.body.friend.tournaments.GetFriendTournamentsUsersBody;
import com.dortador.norverix.http.domain.body.friend.tournaments.LeaveGarneNiaBody;
import com.dortador.norverix.http.domain.body.friend.tournaments.SearchGarneNiaBody;
import com.dortador.norverix.http.domain.body.friend.tournaments.SearchPublicGarneNiaBody;
import com.dortador.norverix.http.domain.body.friend.tournaments.SearchUserBody;
import com.dortador.norverix.http.domain.body.invitations.AcceptInvitationBody;
import com.dortador.norverix.http.domain.body.invitations.GetRequestedInvitationsBody;
import com.dortador.norverix.http.domain.body.invitations.InvitationsBody;
import com.dortador.norverix.http.domain.body.invitations.RejectInvitationBody;
import com.dortador.norverix.http.domain.body.invitations.RequestInvitationBody;
import com.dortador.norverix.http.domain.body.invitations.SendInviteBody;
import com.dortador.norverix.http.domain.body.login.FacebookLoginBody;
import com.dortador.norverix.http.domain.body.login.GoogleLoginBody;
import com.dortador.norverix.http.domain.body.login.LoginPasswordBody;
import com.dortador.norverix.http.domain.body.login.MailConfirmationBody;
import com.dortador.norverix.http.domain.body.login.RegisterBody;
import com.dortador.norverix.http.domain.body.notifications.NotificationBody;
import com.dortador.norverix.http.domain.body.notifications.SendMessageToGarneNiaBody;
import com.dortador.norverix.http.domain.body.drarerio.CategoriesBody;
import com.dortador.norverix.http.domain.body.drarerio.CategoryBody;
import com.dortador.norverix.http.domain.body.drarerio.GetPointSystemBody;
import com.dortador.norverix.http.domain.body.drarerio.LiveMatchesBody;
import com.dortador.norverix.http.domain.body.drarerio.NextMatchesBody;
import com.dortador.norverix.http.domain.body.drarerio.RankingBody;
import com.dortador.norverix.http.domain.body.drarerio.RegisterOnTournamentBody;
import com.dortador.norverix.http.domain.body.drarerio.SetUserMatchResultBody;
import com.dortador.norverix.http.domain.body.users.EditProfileBody;
import com.dortador.norverix.http.domain.body.users.ForgotPasswordBody;
import com.dortador.norverix.http.domain.body.users.ProfileBody;
import com.dortador.norverix.http.domain.response.SendTokenResponse;
import com.dortador.norverix.http.domain.response.friend.tournaments.CreateGarneNiaResponse;
import com.dortador.norverix.http.domain.response.friend.tournaments.DeleteGarneNiaResponse;
import com.dortador.norverix.http.domain.response.friend.tournaments.DeleteUserResponse;
import com.dortador.norverix.http.domain.response.friend.tournaments.EditGarneNiaResponse;
import com.dortador.norverix.http.domain.response.friend.tournaments.FriendTournamentsResponse;
import com.dortador.norverix.http.domain.response.friend.tournaments.GetGarneNiaResponse;
import com.dortador.norverix.http.domain.response.friend.tournaments.GetGarneNiaUsersResponse;
import com.dortador.norverix.http.domain.response.friend.tournaments.LeaveGarneNiaResponse;
import com.dortador.norverix.http.domain.response.friend.tournaments.SearchGarneNiaResponse;
import com.dortador.norverix.http.domain.response.friend.tournaments.SearchUserResponse;
import com.dortador.norverix.http.domain.response.invitations.AcceptInvitationResponse;
import com.dortador.norverix.http.domain.response.invitations.GetRequestedInvitationsResponse;
import com.dortador.norverix.http.domain.response.invitations.InvitationsResponse;
import com.dortador.norverix.http.domain.response.invitations.RejectInvitationResponse;
import com.dortador.norverix.http.domain.response.invitations.RequestInvitationResponse;
import com.dortador.norverix.http.domain.response.invitations.SendInviteResponse;
import com.dortador.norverix.http.domain.response.login.ConfirmMailResponse;
import com.dortador.norverix.http.domain.response.login.LoginResponse;
import com.dortador.norverix.http.domain.response.login.RegisterResponse;
import com.dortador.norverix.http.domain.response.notifications.SendMessageToGarneNiaResponse;
import com.dortador.norverix.http.domain.response.drarerio.CategoriesResponse;
import com.dortador.norverix.http.domain.response.drarerio.CategoryResponseDrarerio;
import com.dortador.norverix.http.domain.response.drarerio.CategoryResponseWithMatches;
import com.dortador.norverix.http.domain.response.drarerio.NextMatchesResponse;
import com.dortador.norverix.http.domain.response.drarerio.RegisterOnTournamentResponse;
import com.dortador.norverix.http.domain.response.drarerio.SetUserMatchResultResponse;
import com.dortador.norverix.http.domain.response.ranking.GetPointSystemResponse;
import com.dortador.norverix.http.domain.response.ranking.RankingResponse;
import com.dortador.norverix.http.domain.response.users.EditProfileResponse;
import com.dortador.norverix.http.domain.response.users.ForgotPasswordResponse;
import com.dortador.norverix.http.domain.response.users.ProfileResponse;

import java.util.Date;
import java.util.List;

import app.api.ApiService;

import app.model2.PointSystem;

import app.util2.AndroidUtils;
import app.util2.LogUtils;
import app.util2.NumberUtils;

/**
 * ApiService supplies getClient, getParser and the logErrorCode hook used below. This class fills
 * in the URL, timeout and logging, and adds one method per backend call.
 */
public class BackendApi extends ApiService {

  /**
   * Holds the one shared instance; it stays null until the first getInstance call creates it.
   */
  private static BackendApi instance;

  /**
   * Builds the instance on the first call and returns that same object afterwards, so all callers
   * share one client and its settings.
   */
  public static BackendApi getInstance() {
    if (instance == null) {
      instance = new BackendApi();
    }
    return instance;
  }

  /**
   * Private, so getInstance is the only way to obtain a BackendApi.
   */
  private BackendApi() {
  }

  /**
   * The URL is worked out again on every call rather than cached, so a changed system property is
   * seen the next time getBaseUrl runs.
   */
  @Override
  protected String getBaseUrl() {
    // Set by exactly one of the two branches below, then used as the default of the property
    // lookup.
    String url;
    // Debug builds use the dev path. Every relative endpoint below is appended to this value, so
    // it must end with a slash: "drarerio/getGrupo.js" becomes ".../service/drarerio/drarerio/getGrupo.js".
    if (AndroidUtils.isDebug()) {
      url = "https://app.example/dev/service/drarerio/";
    } else {
      url = "https://app.example/service/drarerio/";
    }
    // The run and the tests point the app at the backend replacement with this setting.
    return System.getProperty("norverix.backend.url", url);
  }

  /**
   * Timeout in seconds for this client: 30 here, against the 60 that ImgurApi uses for file
   * uploads.
   */
  @Override
  protected int getTimeoutSeconds() {
    return 30;
  }

  /**
   * Sends the base class's debug logging to LogUtils, tagged with this object.
   */
  @Override
  public void logDebug(String method, String data) {
    LogUtils.logDebugForObject(this, method, data);
  }

  /**
   * Same as logDebug, but at error level.
   */
  @Override
  public void logError(String method, String data) {
    LogUtils.logErrorForObject(this, method, data);
  }

  /**
   * Prefixes the raw reply with "response = " before logging it at debug level, so a reply of
   * {"ok":1} is logged as response = {"ok":1}. TextUtils.concat returns a CharSequence, hence the
   * toString.
   */
  private void logResponse(String method, String data) {
    logDebug(method, TextUtils.concat("response = ", data).toString());
  }

  /**
   * Turns client-error replies into exceptions. For example, a 404 has its body parsed and thrown,
   * while a 503 only gets the base logging and the method returns normally.
   */
  @Override
  protected void logErrorCode(int code, String data) {
    // Runs before the range check, so the code is logged even when the method then throws.
    super.logErrorCode(code, data);
    if (NumberUtils.isInRange(code, 400, 500)) {
      // The reply body is parsed as ErrorResponse with the same parser used for normal replies.
      ErrorResponse errorResponse = getParser().parseObject(data, ErrorResponse.class);
      throw new ErrorCodeException(errorResponse);
    }
  }

  //logins y registros

  public LoginResponse login(int idPrv, String email, String password) {
    // The body constructor takes password before email, the reverse of this method's parameters;
    // keep both orders in step when editing either signature.
    LoginPasswordBody body = new LoginPasswordBody(idPrv, password, email);
    String data = getClient().postJson("padron/accesoClave.js", getParser().toJson(body));
    logResponse("login", data);
    return getParser().parseObject(data, LoginResponse.class);
  }

  /**
   * Posts the id and token along with name and email to the personaAccesoFB endpoint, and parses
   * the reply as the same LoginResponse that password login returns.
   */
  public LoginResponse facebookLogin(String id, String token, String name, String email) {
    FacebookLoginBody body = new FacebookLoginBody(id, token, name, email);
    String data = getClient().postJson("padron/personaAccesoFB.js", getParser().toJson(body));
    logResponse("facebookLogin", data);
    return getParser().parseObject(data, LoginResponse.class);
  }

  public LoginResponse googleLogin(String id, String token, String name, String email) {
    // Unlike facebookLogin, this body is built with email before name, which follows
    // GoogleLoginBody's constructor and not this method's parameter order.
    GoogleLoginBody body = new GoogleLoginBody(id, token, email, name);
    String data = getClient().postJson("padron/personaAccesoG.js", getParser().toJson(body));
    logResponse("googleLogin", data);
    return getParser().parseObject(data, LoginResponse.class);
  }

  /**
   * Parses the reply into RegisterResponse, not LoginResponse.
   */
  public RegisterResponse register(String sex, String name, String email, String password) {
    // Email goes first into the body even though it is the third parameter here.
    RegisterBody body = new RegisterBody(email, sex, name, password);
    String data = getClient().postJson("padron/registrarse.js", getParser().toJson(body));
    logResponse("register", data);
    return getParser().parseObject(data, RegisterResponse.class);
  }

  /**
   * Sends only the token to the accesoMail endpoint and returns the parsed ConfirmMailResponse.
   */
  public ConfirmMailResponse getMailConfirmation(String token) {
    MailConfirmationBody body = new MailConfirmationBody(token);
    String data = getClient().postJson("gente/accesoMail.js", getParser().toJson(body));
    logResponse("getMailConfirmation", data);
    return getParser().parseObject(data, ConfirmMailResponse.class);
  }

  /**
   * Needs only the email; the reply parses as ForgotPasswordResponse.
   */
  public ForgotPasswordResponse forgotPassword(String email) {
    ForgotPasswordBody body = new ForgotPasswordBody(email);
    String data = getClient().postJson("gente/recuperarClave.js", getParser().toJson(body));
    logResponse("forgotPassword", data);
    return getParser().parseObject(data, ForgotPasswordResponse.class);
  }

  //inicio ranking y tablas

  public RankingResponse getRanking(int idTorneo, int idTorneoFase, int idFase, int pagina, String token, String trackId) {
    // The body takes trackId second, between idTorneo and idTorneoFase, though it is the last
    // parameter here.
    RankingBody body = new RankingBody(idTorneo, trackId, idTorneoFase, idFase, pagina, token);
    String data = getClient().postJson("drarerio/getTorneoTabla.js", getParser().toJson(body));
    logResponse("getRanking", data);
    return getParser().parseObject(data, RankingResponse.class);
  }

  /**
   * Posts idTorneo and the token to the getTorneoFases endpoint and parses the reply into
   * GetPointSystemResponse.
   */
  public GetPointSystemResponse getPointSystem(int idTorneo, String token) {
    GetPointSystemBody body = new GetPointSystemBody(idTorneo, token);
    String data = getClient().postJson("drarerio/getTorneoFases.js", getParser().toJson(body));
    logResponse("getPointSystem", data);
    return getParser().parseObject(data, GetPointSystemResponse.class);
  }

  //fin ranking y tablas

  //inicio perfil

  public ProfileResponse getProfile(int idPrv, int idGrupo, int idTorneo, int idTorneoFase, int idRanking, String token, String trackId) {
    // All seven parameters go into the body in the order they arrive.
    ProfileBody body = new ProfileBody(idPrv, idGrupo, idTorneo, idTorneoFase, idRanking, token, trackId);
    String data = getClient().postJson("drarerio/getTorneoPerfil.js", getParser().toJson(body));
    logResponse("getProfile", data);
    return getParser().parseObject(data, ProfileResponse.class);
  }

  /**
   * Builds the body through the constructor overload that takes idSexo before name, then shares
   * editProfile with updateProfileDetails.
   */
  public EditProfileResponse updateProfile(int idPrv, int idCiudad, int idSexo, int anioNacimiento, String name, String lastName) {
    EditProfileBody body = new EditProfileBody(idPrv, idCiudad, idSexo, name, anioNacimiento, lastName);
    return editProfile(body);
  }

  /**
   * Single sender for both profile updates: it posts to perfilEdit and logs under the editProfile
   * tag, so the two public variants differ only in which body constructor they call.
   */
  private EditProfileResponse editProfile(EditProfileBody body) {
    String data = getClient().postJson("gente/perfilEdit.js", getParser().toJson(body));
    logResponse("editProfile", data);
    return getParser().parseObject(data, EditProfileResponse.class);
  }

  public EditProfileResponse updateProfileDetails(int idPrv, int idCiudad, int idSexo, int anioNacimiento, String name, String lastName) {
    // Same arguments as updateProfile, but name comes before idSexo; swapping a String and an int
    // is what picks the other EditProfileBody constructor overload.
    EditProfileBody body = new EditProfileBody(idPrv, idCiudad, name, idSexo, anioNacimiento, lastName);
    return editProfile(body);
  }

  //fin perfil

  //inicio grupos

  public CreateGarneNiaResponse createGarneNia(int idPrv, String name, String description, String image, boolean visible,
      boolean teams, String token) {
    // visible and teams go into the body as booleans along with the image string.
    CreateGarneNiaBody body = new CreateGarneNiaBody(idPrv, name, description, image, visible, teams, token);
    String data = getClient().postJson("drarerio/grupoAlta.js", getParser().toJson(body));
    logResponse("createGarneNia", data);
    return getParser().parseObject(data, CreateGarneNiaResponse.class);
  }

  /**
   * Needs the acting user idPrv as well as the group idGrupo.
   */
  public DeleteGarneNiaResponse deleteGarneNia(int idPrv, int idGrupo, String token) {
    DeleteGarneNiaBody body = new DeleteGarneNiaBody(idPrv, idGrupo, token);
    String data = getClient().postJson("drarerio/grupoDelete.js", getParser().toJson(body));
    logResponse("deleteGarneNia", data);
    return getParser().parseObject(data, DeleteGarneNiaResponse.class);
  }

  /**
   * idPrv is the caller and idPrvDelete the member being removed from group idGrupo; both are
   * ints, so swapping them still compiles but sends a different request.
   */
  public DeleteUserResponse deleteUser(int idPrv, int idGrupo, int idPrvDelete, String token) {
    DeleteUserBody body = new DeleteUserBody(idPrv, idGrupo, idPrvDelete, token);
    String data = getClient().postJson("drarerio/grupoUsuarioDelete.js", getParser().toJson(body));
    logResponse("deleteUser", data);
    return getParser().parseObject(data, DeleteUserResponse.class);
  }

  public EditGarneNiaResponse editGarneNiaSince(int idGrupo, int idPrv, Date date, String token) {
    // Each editGarneNia* method starts from a fresh body built from only the group id, the user id
    // and the token, then sets one field. So one call carries one change, and updating both a
    // start date and a name takes two calls.
    EditGarneNiaBody body = new EditGarneNiaBody(idGrupo, idPrv, token);
    // date is passed as given; this method does not check it for null.
    body.setDateSince(date);
    return editGarneNia(body);
  }

  /**
   * Counterpart of editGarneNiaSince for the end date, through setDateUntil.
   */
  public EditGarneNiaResponse editGarneNiaUntil(int idGrupo, int idPrv, Date date, String token) {
    EditGarneNiaBody body = new EditGarneNiaBody(idGrupo, idPrv, token);
    body.setDateUntil(date);
    return editGarneNia(body);
  }

  /**
   * Sets only the description on the body.
   */
  public EditGarneNiaResponse editGarneNiaDescription(int idGrupo, int idPrv, String description, String token) {
    EditGarneNiaBody body = new EditGarneNiaBody(idGrupo, idPrv, token);
    body.setDescription(description);
    return editGarneNia(body);
  }

  /**
   * Sets only the image string on the body.
   */
  public EditGarneNiaResponse editGarneNiaImage(int idGrupo, int idPrv, String image, String token) {
    EditGarneNiaBody body = new EditGarneNiaBody(idGrupo, idPrv, token);
    body.setImage(image);
    return editGarneNia(body);
  }

  /**
   * Sets only the name on the body.
   */
  public EditGarneNiaResponse editGarneNiaName(int idGrupo, int idPrv, String name, String token) {
    EditGarneNiaBody body = new EditGarneNiaBody(idGrupo, idPrv, token);
    body.setName(name);
    return editGarneNia(body);
  }

  public EditGarneNiaResponse editGarneNiaPhase(int idGrupo, int idPrv, PointSystem point, String token) {
    EditGarneNiaBody body = new EditGarneNiaBody(idGrupo, idPrv, token);
    // point must not be null, because its getPoints() is read here; only that value goes into the
    // body, not the PointSystem itself.
    body.setPhase(point.getPoints());
    return editGarneNia(body);
  }

  /**
   * Carries the isPrivate flag as the single change.
   */
  public EditGarneNiaResponse editGarneNiaPrivate(int idGrupo, int idPrv, boolean isPrivate, String token) {
    EditGarneNiaBody body = new EditGarneNiaBody(idGrupo, idPrv, token);
    body.setPrivate(isPrivate);
    return editGarneNia(body);
  }

  /**
   * Shared by every editGarneNia* variant; all of them post to the same endpoint.
   */
  private EditGarneNiaResponse editGarneNia(EditGarneNiaBody body) {
    // Logs under one editGarneNia tag, so a log line does not show which field a call changed.
    String data = getClient().postJson("drarerio/grupoEdit.js", getParser().toJson(body));
    logResponse("editGarneNia", data);
    return getParser().parseObject(data, EditGarneNiaResponse.class);
  }

  /**
   * Posts the tournament id, the user and the token to the grupoUsuarioSalir endpoint.
   */
  public LeaveGarneNiaResponse leaveGarneNia(int idTorneo, int idPrv, String token) {
    LeaveGarneNiaBody body = new LeaveGarneNiaBody(idTorneo, idPrv, token);
    String data = getClient().postJson("drarerio/grupoUsuarioSalir.js", getParser().toJson(body));
    logResponse("leaveGarneNia", data);
    return getParser().parseObject(data, LeaveGarneNiaResponse.class);
  }

  /**
   * idFase is a boxed Integer, so callers may pass null; it goes into the body unchanged.
   */
  public GetGarneNiaResponse getGarneNia(int idPrv, int idGrupo, Integer idFase, String token, String trackId) {
    GetGarneNiaBody body = new GetGarneNiaBody(idPrv, idGrupo, idFase, token, trackId);
    String data = getClient().postJson("drarerio/getGrupo.js", getParser().toJson(body));
    logResponse("getGarneNia", data);
    return getParser().parseObject(data, GetGarneNiaResponse.class);
  }

  /**
   * Returns the whole FriendTournamentsResponse for user idPrv rather than an unwrapped list.
   */
  public FriendTournamentsResponse getFriendTournaments(int idPrv, String token) {
    FriendTournamentsBody body = new FriendTournamentsBody(idPrv, token);
    String data = getClient().postJson("drarerio/getUsuarioGrupos.js", getParser().toJson(body));
    logResponse("getFriendTournaments", data);
    return getParser().parseObject(data, FriendTournamentsResponse.class);
  }

  /**
   * Sends no token, unlike most group calls; only idPrv and the search text go into the body.
   */
  public List searchGarneNia(int idPrv, String nombre) {
    SearchGarneNiaBody body = new SearchGarneNiaBody(idPrv, nombre);
    String data = getClient().postJson("drarerio/getGruposLike.js", getParser().toJson(body));
    logResponse("searchGarneNia", data);
    SearchGarneNiaResponse response = getParser().parseObject(data, SearchGarneNiaResponse.class);
    // Returns just the list from the parsed response, as a raw List, so callers cast the elements
    // themselves.
    return response.getList();
  }

  public List searchPublicGarneNia(int idPrv, int idTorneo, int pagina) {
    // Same endpoint as searchGarneNia, with a different body and the last flag always
    // false. The log tag is shared, so the two calls can't be told apart in the log.
    SearchPublicGarneNiaBody body = new SearchPublicGarneNiaBody(idPrv, idTorneo, pagina, false);
    String data = getClient().postJson("drarerio/getGruposLike.js", getParser().toJson(body));
    logResponse("searchGarneNia", data);
    // Parses into the same SearchGarneNiaResponse as the name search, so both methods return lists
    // of the same type.
    SearchGarneNiaResponse response = getParser().parseObject(data, SearchGarneNiaResponse.class);
    return response.getList();
  }

  public GetGarneNiaUsersResponse getGarneNiaUsers(int idGrupo, int orden, Integer idFase, Integer idPrvInvitador, Integer mostrar,
      int pagina, int cantidadResultados, String token, String trackId) {
    // The nine arguments go into the body in parameter order; idFase, idPrvInvitador and mostrar
    // are boxed and may be null.
    GetFriendTournamentsUsersBody body = new GetFriendTournamentsUsersBody(idGrupo, orden, idFase, idPrvInvitador, mostrar, pagina, cantidadResultados,
        token, trackId);
    String data = getClient().postJson("drarerio/getGrupoIntegrantes.js", getParser().toJson(body));
    logResponse("getGarneNiaUsers", data);
    return getParser().parseObject(data, GetGarneNiaUsersResponse.class);
  }

  /**
   * Searches on a gente endpoint rather than a drarerio one. Like searchGarneNia, it sends no
   * token and returns only the parsed list.
   */
  public List searchUser(int idPrv, String nombre) {
    SearchUserBody body = new SearchUserBody(idPrv, nombre);
    String data = getClient().postJson("gente/getUsuariosLike.js", getParser().toJson(body));
    logResponse("searchUser", data);
    SearchUserResponse response = getParser().parseObject(data, SearchUserResponse.class);
    return response.getList();
  }

  /**
   * idPrv and idPrvInvitator are both plain ints passed in parameter order, so their order
   * matters.
   */
  public SendInviteResponse sendInvite(int idTorneo, int idPrv, int idPrvInvitator, String token) {
    SendInviteBody body = new SendInviteBody(idTorneo, idPrv, idPrvInvitator, token);
    String data = getClient().postJson("drarerio/grupoInvitacionAddEnviar.js", getParser().toJson(body));
    logResponse("sendInvite", data);
    return getParser().parseObject(data, SendInviteResponse.class);
  }

  /**
   * Unwraps InvitationsResponse to its list, so callers see no other part of the reply.
   */
  public List getInvitations(int idPrv, String token) {
    InvitationsBody body = new InvitationsBody(idPrv, token);
    String data = getClient().postJson("drarerio/getGrupoInvitaciones.js", getParser().toJson(body));
    logResponse("getInvitations", data);
    InvitationsResponse response = getParser().parseObject(data, InvitationsResponse.class);
    return response.getList();
  }

  /**
   * Accept and reject take the same three arguments and differ only in endpoint and response type.
   */
  public AcceptInvitationResponse acceptInvitation(int idTorneo, int idPrv, String token) {
    AcceptInvitationBody body = new AcceptInvitationBody(idTorneo, idPrv, token);
    String data = getClient().postJson("drarerio/grupoInvitacionAceptar.js", getParser().toJson(body));
    logResponse("acceptInvitation", data);
    return getParser().parseObject(data, AcceptInvitationResponse.class);
  }

  /**
   * Posts to grupoInvitacionBorrar and returns the parsed RejectInvitationResponse.
   */
  public RejectInvitationResponse rejectInvitation(int idTorneo, int idPrv, String token) {
    RejectInvitationBody body = new RejectInvitationBody(idTorneo, idPrv, token);
    String data = getClient().postJson("drarerio/grupoInvitacionBorrar.js", getParser().toJson(body));
    logResponse("rejectInvitation", data);
    return getParser().parseObject(data, RejectInvitationResponse.class);
  }

  public RequestInvitationResponse requestInvitation(int idTorneo, int idPrv, String token) {
    // The body takes idPrv before idTorneo, the reverse of this method and of acceptInvitation;
    // keep that in mind when reordering either.
    RequestInvitationBody body = new RequestInvitationBody(idPrv, idTorneo, token);
    String data = getClient().postJson("drarerio/grupoInvitameAddEnviar.js", getParser().toJson(body));
    logResponse("requestInvitation", data);
    return getParser().parseObject(data, RequestInvitationResponse.class);
  }

  /**
   * Returns the whole GetRequestedInvitationsResponse for tournament idTorneo.
   */
  public GetRequestedInvitationsResponse getRequestedInvitations(int idTorneo, int idPrv, String token) {
    GetRequestedInvitationsBody body = new GetRequestedInvitationsBody(idTorneo, idPrv, token);
    String data = getClient().postJson("drarerio/getGrupoSolicitudes.js", getParser().toJson(body));
    logResponse("getRequestedInvitations", data);
    return getParser().parseObject(data, GetRequestedInvitationsResponse.class);
  }

  public SendMessageToGarneNiaResponse sendMessageToGarneNia(int idTorneo, int idPrv, NotificationBody notification, String token) {
    // The notification body is nested inside SendMessageToGarneNiaBody and serialized with it as
    // one JSON document.
    SendMessageToGarneNiaBody body = new SendMessageToGarneNiaBody(idTorneo, idPrv, notification, token);
    String data = getClient().postJson("drarerio/grupoSendNotificacion.js", getParser().toJson(body));
    logResponse("sendMessageToGarneNia", data);
    return getParser().parseObject(data, SendMessageToGarneNiaResponse.class);
  }

  //fin grupos

  public SendTokenResponse sendToken(int idPrv, String tipo, String token, String uuid) {
    // Body order is idPrv, uuid, tipo, token, unlike the parameter order idPrv, tipo, token, uuid.
    // Swapping two of these Strings would still compile and send mixed-up fields.
    SendTokenBody body = new SendTokenBody(idPrv, uuid, tipo, token);
    String data = getClient().postJson("drarerio/saveNotificationToken.js", getParser().toJson(body));
    logResponse("sendToken", data);
    return getParser().parseObject(data, SendTokenResponse.class);
  }

  /**
   * Returns only the list inside CategoriesResponse.
   */
  public List getCategoriesNext(int idTorneo, String token) {
    CategoriesBody body = new CategoriesBody(idTorneo, token);
    String data = getClient().postJson("drarerio/getCategoriasProx.js", getParser().toJson(body));
    logResponse("getCategoriesNext", data);
    CategoriesResponse response = getParser().parseObject(data, CategoriesResponse.class);
    return response.getList();
  }

  /**
   * Next and live matches share NextMatchesResponse and differ only in body class and endpoint.
   */
  public NextMatchesResponse getNextMatches(int idTorneo, String token, String trackId) {
    NextMatchesBody body = new NextMatchesBody(idTorneo, token, trackId);
    String data = getClient().postJson("drarerio/getPronosticoProximo.js", getParser().toJson(body));
    logResponse("getNextMatches", data);
    return getParser().parseObject(data, NextMatchesResponse.class);
  }

  public NextMatchesResponse getLiveMatches(int idTorneo, String token, String trackId) {
    LiveMatchesBody body = new LiveMatchesBody(idTorneo, token, trackId);
    String data = getClient().postJson("drarerio/getPronosticoJugando.js", getParser().toJson(body));
    logResponse("getLiveMatches", data);
    // Parsed into the same NextMatchesResponse type as getNextMatches, even though this is the
    // getPronosticoJugando endpoint.
    return getParser().parseObject(data, NextMatchesResponse.class);
  }

  public CategoryResponseWithMatches getCategory(int idTorneoFase, int idPrv, String token, String trackId) {
    CategoryBody body = new CategoryBody(idTorneoFase, idPrv, token, trackId);
    String data = getClient().postJson("drarerio/getPronostico.js", getParser().toJson(body));
    logResponse("getCategory", data);
    // The reply parses as CategoryResponseDrarerio, but callers receive only the entry at index 0
    // of its list, so the reply must hold at least one.
    CategoryResponseDrarerio response = getParser().parseObject(data, CategoryResponseDrarerio.class);
    return response.getList().get(0);
  }

  /**
   * Full form of the call: it also sends idCategoria and idTorneoFase. golL and golV are boxed
   * Integers, so a null score can be sent.
   */
  public SetUserMatchResultResponse createUserMatchResult(int idFase, int idPrv, Integer golL, Integer golV, int idPartido, int idFaseGrupo,
      int idCategoria, int idTorneoFase, String token) {
    SetUserMatchResultBody body = new SetUserMatchResultBody(idFase, idPrv, golL, golV, idPartido, idFaseGrupo, idCategoria, idTorneoFase, token);
    // The body is serialized and the endpoint chosen here, so setUserMatchResult only posts, logs
    // and parses.
    return setUserMatchResult(getParser().toJson(body), "drarerio/pronosticoAlta.js");
  }

  /**
   * Uses the shorter SetUserMatchResultBody constructor without idCategoria and idTorneoFase, and
   * posts to the same pronosticoAlta endpoint.
   */
  public SetUserMatchResultResponse createUserMatchResultNoExtra(int idFase, int idPrv, Integer golL, Integer golV, int idPartido, int idFaseGrupo,
      String token) {
    SetUserMatchResultBody body = new SetUserMatchResultBody(idFase, idPrv, golL, golV, idPartido, idFaseGrupo, token);
    return setUserMatchResult(getParser().toJson(body), "drarerio/pronosticoAlta.js");
  }

  /**
   * Same body as createUserMatchResult; the endpoint string pronosticoUpdate is the only
   * difference between create and update.
   */
  public SetUserMatchResultResponse updateUserMatchResult(int idFase, int idPrv, Integer golL, Integer golV, int idPartido, int idFaseGrupo,
      int idCategoria, int idTorneoFase, String token) {
    SetUserMatchResultBody body = new SetUserMatchResultBody(idFase, idPrv, golL, golV, idPartido, idFaseGrupo, idCategoria, idTorneoFase, token);
    return setUserMatchResult(getParser().toJson(body), "drarerio/pronosticoUpdate.js");
  }

  /**
   * Update counterpart of createUserMatchResultNoExtra, with the same shorter body.
   */
  public SetUserMatchResultResponse updateUserMatchResultNoExtra(int idFase, int idPrv, Integer golL, Integer golV, int idPartido, int idFaseGrupo,
      String token) {
    SetUserMatchResultBody body = new SetUserMatchResultBody(idFase, idPrv, golL, golV, idPartido, idFaseGrupo, token);
    return setUserMatchResult(getParser().toJson(body), "drarerio/pronosticoUpdate.js");
  }

  /**
   * Takes JSON that is already built plus the endpoint path. All four create and update variants
   * log under setUserMatchResult, so the tag does not tell create from update.
   */
  private SetUserMatchResultResponse setUserMatchResult(String body, String service) {
    String data = getClient().postJson(service, body);
    logResponse("setUserMatchResult", data);
    return getParser().parseObject(data, SetUserMatchResultResponse.class);
  }

  /**
   * Posts the tournament id, the user and the token to torneoRegistrarse and returns the parsed
   * RegisterOnTournamentResponse.
   */
  public RegisterOnTournamentResponse registerOnTournament(int idTorneo, int idPrv, String token) {
    RegisterOnTournamentBody body = new RegisterOnTournamentBody(idTorneo, idPrv, token);
    String data = getClient().postJson("drarerio/torneoRegistrarse.js", getParser().toJson(body));
    logResponse("registerOnTournament", data);
    return getParser().parseObject(data, RegisterOnTournamentResponse.class);
  }
}
