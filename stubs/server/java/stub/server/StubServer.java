/*
 * Every request enters handle, which holds the current store's monitor while it dispatches, so
 * request handling is serialised on that object even though a pool of four threads serves
 * connections. Paths under /ws_mobile/ are split into an endpoint name and path arguments, and the
 * query and JSON body are parsed into a Req. api then refuses calls with no AuthKey header before
 * endpoint picks the handler; other paths serve the store's pages as PDF or HTML, or a recorded
 * payment page. Handlers report failure by throwing Refusal, which api turns into a BaseResponse
 * with its HTTP code and status; any other exception becomes HTTP 500. Signed-in calls resolve the
 * token header through auth, while anonymous contact, unpaid-invoice and payment calls use a
 * cookie-keyed Visit whose captcha serves two checks. getListeFactureSimples must unlock a
 * contract in that Visit before payerFactures accepts it without a token.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.io.model.BankInfoModel;
import com.obrazo.android.veolia.io.model.CountryModel;
import com.obrazo.android.veolia.io.model.CustomerModel;
import com.obrazo.android.veolia.io.model.InvoiceModel;
import com.obrazo.android.veolia.io.model.OperationModel;
import com.obrazo.android.veolia.io.model.TitleURLModel;
import com.obrazo.android.veolia.io.response.ActuResponse;
import com.obrazo.android.veolia.io.response.AlertHistoResponse;
import com.obrazo.android.veolia.io.response.AlertResponse;
import com.obrazo.android.veolia.io.response.AssumptionDetailResponse;
import com.obrazo.android.veolia.io.response.CityResponse;
import com.obrazo.android.veolia.io.response.CityWaterResponse;
import com.obrazo.android.veolia.io.response.ContactReasonsResponse;
import com.obrazo.android.veolia.io.response.ContractResponse;
import com.obrazo.android.veolia.io.response.CustomerResponse;
import com.obrazo.android.veolia.io.response.CyroLixResponse;
import com.obrazo.android.veolia.io.response.DashboardResponse;
import com.obrazo.android.veolia.io.response.InvoiceDetailResponse;
import com.obrazo.android.veolia.io.response.InvoiceHistoryResponse;
import com.obrazo.android.veolia.io.response.OperationResponse;
import com.obrazo.android.veolia.io.response.ResultStringResponse;
import com.obrazo.android.veolia.io.response.WaterMontlyResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in of the app's server: serves every ApiService endpoint under /ws_mobile/ from the
 * in-memory StubStore, on 127.0.0.1 only (JDK com.sun.net.httpserver, Gson, the app's io.*
 * models for the JSON). Status 3 is success; -3 (address proposal) and -4 (implausible index)
 * are the two the app asks about; any other status carries the Description the app shows. An
 * unknown or expired `token` header answers HTTP 401, a bad refresh token HTTP 403.
 *
 * Settings (system properties): stub.port (0 = any free port), stub.data (the data file,
 * default stubs/server/data.json), stub.tokenSeconds (token lifetime, default 1800).
 */
public final class StubServer {

    private static final String API = "/ws_mobile/";
    private static final String COOKIE = "STUB_SESSION";
    private static final String HTML = "text/html; charset=utf-8";

    private final Path data;
    private volatile StubStore store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, Visit> visits = new HashMap<>();
    private volatile long tokenSeconds = Long.getLong("stub.tokenSeconds", 1800);
    private volatile String lastCaptcha;

    /** A signed-in customer: its token and refresh token. */
    private static final class Session {
        String client, token, refresh;
        long expires;
    }

    /** What a session cookie holds: its captcha, how many checks it still serves, the contracts it unlocked. */
    private static final class Visit {
        String captcha;
        int uses;
        final Set<String> contracts = new HashSet<>();
    }

    /** An answer other than the endpoint's own: a failure status, or an HTTP error code. */
    private static final class Refusal extends RuntimeException {
        final int http, status;

        Refusal(int http, int status, String description) {
            super(description);
            this.http = http;
            this.status = status;
        }
    }

    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;
        String cookie;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    /** One API call: the endpoint name, its path arguments, query and JSON body. */
    private static final class Req {
        HttpExchange exchange;
        String name;
        String[] args;
        JsonObject body;
        final Map<String, String> query = new HashMap<>();

        String arg(int i) {
            return i < args.length ? args[i] : "";
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value.trim();
        }

        String cookie() {
            for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String part : header.split(";")) {
                    if (part.trim().startsWith(COOKIE + "=")) {
                        return part.trim().substring(COOKIE.length() + 1);
                    }
                }
            }
            return null;
        }
    }

    private StubServer(Path data, int port) throws IOException {
        this.data = data;
        this.store = StubStore.load(data);
        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on that port (0 = any free port) with the data file of stub.data. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("stub.data", "stubs/server/data.json")));
    }

    public static StubServer start(int port, Path data) throws IOException {
        return new StubServer(data, port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for UrlConfig.getInstance().baseUrl: the app adds /ws_mobile/ itself. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Back to the data file's state: the store is seeded again and every session ends. */
    public void reset() throws IOException {
        synchronized (store) {
            store = StubStore.load(data);
            tokens.clear();
            refreshTokens.clear();
            visits.clear();
            tokenSeconds = Long.getLong("stub.tokenSeconds", 1800);
            lastCaptcha = null;
        }
    }

    /** Lifetime of the tokens issued from now on. */
    public void setTokenSeconds(long seconds) {
        tokenSeconds = seconds;
    }

    /** The code of the captcha drawn last, whatever its session. */
    public String captchaCode() {
        return lastCaptcha;
    }

    public StubStore store() {
        return store;
    }

    /** Port from args[0], else stub.port (0 = any free port); prints it and serves until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 0);
        StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub server listening on " + server.baseUrl() + API + " (port " + server.port() + ")");
        new CountDownLatch(1).await();
    }

    // region plumbing

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            synchronized (store) {
                StubStore.Page page = store.pages.get(path.startsWith("/pages/") ? path.substring(7) : path);
                if (path.startsWith(API)) {
                    reply = api(request(exchange, path.substring(API.length())));
                } else if (page != null && path.endsWith(".pdf")) {
                    reply = new Reply(200, "application/pdf", StubDocs.pdf(page.titre, List.of(page.texte.split("\n"))));
                } else if (page != null) {
                    reply = new Reply(200, HTML, StubDocs.html(page.titre, page.texte));
                } else if (path.startsWith("/paiement/")) {
                    reply = paymentPage(path.substring(10));
                } else {
                    reply = json(404, base(-1, "Page introuvable."));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, base(-1, "Erreur interne du serveur."));
        }
        if (reply.cookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + reply.cookie + "; Path=/; HttpOnly");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Req request(HttpExchange exchange, String path) throws IOException {
        Req q = new Req();
        q.exchange = exchange;
        String[] parts = path.split("/", -1);
        q.name = parts[0];
        q.args = Arrays.copyOfRange(parts, 1, parts.length);
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
        q.body = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        return q;
    }

    private Reply json(int code, Object body) {
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static BaseResponse base(int status, String description) {
        BaseResponse r = new BaseResponse();
        r.status = status;
        r.description = description;
        return r;
    }

    private static <T extends BaseResponse> T ok(T response, String description) {
        response.status = 3;
        response.description = description;
        return response;
    }

    /** A failure status (-1) with the description the app shows. */
    private static Refusal fail(String description) {
        return new Refusal(200, -1, description);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean flag(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private String newKey(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private String absolute(String url) {
        return url != null && url.startsWith("/") ? baseUrl() + url : url;
    }

    // endregion

    // region sessions

    /** The signed-in customer of the token header: HTTP 401 when it is unknown or expired. */
    private StubStore.Customer auth(Req q) {
        Session s = tokens.get(q.header("token"));
        if (s != null && s.expires < System.currentTimeMillis()) {
            tokens.remove(s.token);
            s = null;
        }
        if (s == null) {
            throw new Refusal(401, -1, "Votre session a expiré.");
        }
        return store.customer(s.client);
    }

    /** A contract of the signed-in customer. */
    private StubStore.Contract owned(Req q, String number) {
        StubStore.Customer customer = auth(q);
        StubStore.Contract c = store.contract(number);
        if (c == null || !c.client.equals(customer.client.number)) {
            throw fail("Ce contrat est inconnu.");
        }
        return c;
    }

    /** The signed-in customer, when the id is its number or one of its contracts. */
    private StubStore.Customer self(Req q, String id) {
        StubStore.Customer customer = auth(q);
        if (!customer.client.number.equals(id) && store.subscriptions(customer.client.number).stream()
                .noneMatch(s -> s.subscriptionNumber.equals(id))) {
            throw fail("Ce compte est inconnu.");
        }
        return customer;
    }

    private CustomerResponse signIn(StubStore.Customer customer) {
        Session s = new Session();
        s.client = customer.client.number;
        s.token = newKey(24);
        s.refresh = newKey(32);
        s.expires = System.currentTimeMillis() + tokenSeconds * 1000;
        tokens.put(s.token, s);
        refreshTokens.put(s.refresh, s);
        CustomerResponse r = customerResponse(s.client, null);
        r.token = s.token;
        r.refreshToken = s.refresh;
        return r;
    }

    private CustomerResponse customerResponse(String client, String description) {
        CustomerResponse r = ok(new CustomerResponse(), description);
        r.result = new CustomerResponse.Result();
        r.result.customer = store.customerModel(client);
        return r;
    }

    /** Checks the captcha of the caller's session cookie; a code serves two checks. */
    private Visit checkCaptcha(Req q, String code) {
        Visit v = q.cookie() == null ? null : visits.get(q.cookie());
        if (v == null || v.captcha == null || v.uses <= 0 || !v.captcha.equals(code == null ? "" : code.trim())) {
            throw fail("Le code de sécurité saisi est incorrect.");
        }
        v.uses--;
        return v;
    }

    // endregion

    private Reply api(Req q) throws IOException {
        try {
            if (q.header("AuthKey").isEmpty()) {
                throw new Refusal(403, -1, "Clé d'application manquante.");
            }
            Object answer = endpoint(q);
            return answer instanceof Reply ? (Reply) answer : json(200, answer);
        } catch (Refusal r) {
            return json(r.http, base(r.status, r.getMessage()));
        }
    }

    private Object endpoint(Req q) throws IOException {
        switch (q.name) {
            case "connect": return connect(q);
            case "deconnect": return logout(q);
            case "getCaptCha": return captcha(q);
            case "createClient": return createClient(q);
            case "passOublie": return forgotPassword(q);
            case "postContact": return contact(q);
            case "client": return customerResponse(self(q, q.arg(0)).client.number, null);
            case "getContrats": return contracts(q);
            case "updateClient": return updateCustomer(q);
            case "updatePasswordClient": return updatePassword(q);
            case "getTableauDeBord": return dashboard(q);
            case "getSyntheseConsoUnite": return assumption(q);
            case "getListeReleves": return monthReadings(q);
            case "autoreleve": return autoReading(q);
            case "creaAlerte": return createAlert(q);
            case "getListeAlertes": return alerts(q);
            case "dactiveAlerte": return deactivateAlert(q);
            case "getHistoAlertes": return alertHistory(q);
            case "getSyntheseFacture": return invoiceDetail(q);
            case "getListeFactures": return invoices(q, false);
            case "getListeFactureSimples": return invoices(q, true);
            case "getListeOperations": return operations(q);
            case "payerFactures": return pay(q);
            case "getFacturePDF": return invoicePdf(q);
            case "updatePaiement": return updatePayment(q);
            case "setDematerialisation": return paperless(q);
            case "resiliation": return terminate(q);
            case "getActu": return news();
            case "motifsContact.json": return contactReasons();
            case "consoMalin.json": return cyroLix();
            case "eauDansMaVille.json": return cityWater(q);
            case "getListeCommunes": return cities();
            default: throw new Refusal(404, -1, "Service inconnu.");
        }
    }

    // region sign-in and account

    private Object connect(Req q) {
        if (q.body.has("login")) {
            StubStore.Customer customer = store.customer(str(q.body, "login"));
            if (customer == null || customer.password == null || !customer.password.equals(str(q.body, "pass"))) {
                throw fail("Identifiant ou mot de passe incorrect.");
            }
            if ("1".equals(str(q.body, "bio"))) {
                customer.biometrie = true;
            }
            return signIn(customer);
        }
        Session old = refreshTokens.remove(String.valueOf(str(q.body, "refreshToken")));
        if (old == null) {
            throw new Refusal(403, -1, "Votre session a expiré, veuillez vous reconnecter.");
        }
        tokens.remove(old.token);
        return signIn(store.customer(old.client));
    }

    private Object logout(Req q) {
        auth(q);
        Session s = tokens.remove(q.header("token"));
        refreshTokens.remove(s.refresh);
        return base(3, "Vous êtes déconnecté.");
    }

    private Object captcha(Req q) throws IOException {
        String id = q.cookie();
        boolean known = id != null && visits.containsKey(id);
        if (!known) {
            id = newKey(18);
            visits.put(id, new Visit());
        }
        Visit v = visits.get(id);
        v.captcha = String.format("%05d", random.nextInt(100000));
        v.uses = 2;
        lastCaptcha = v.captcha;
        ResultStringResponse r = ok(new ResultStringResponse(), null);
        r.result = new ResultStringResponse.Result();
        r.result.resultString = Base64.getEncoder().encodeToString(StubDocs.captcha(v.captcha, random));
        Reply reply = json(200, r);
        reply.cookie = known ? null : id;
        return reply;
    }

    private Object createClient(Req q) {
        StubStore.Contract c = store.contract(str(q.body, "contrat"));
        InvoiceModel invoice = c == null ? null : store.invoice(c, str(q.body, "NumeroFacture"));
        if (invoice == null || !sameDay(invoice.date, str(q.body, "dateFacture"))) {
            throw fail("Ces informations ne correspondent à aucun de nos contrats.");
        }
        StubStore.Customer customer = store.customer(c.client);
        String email = str(q.body, "email");
        if (customer.password != null) {
            throw fail("Un compte existe déjà pour ce contrat.");
        }
        if (blank(email) || !email.contains("@")) {
            throw fail("L'adresse e-mail n'est pas valide.");
        }
        customer.client.email = email.trim();
        do {
            customer.password = newKey(9);
        } while (!customer.password.matches("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,}$")); // the app's login rule
        return base(3, "Votre compte est créé : votre identifiant " + customer.client.number
                + " et votre mot de passe ont été envoyés à " + customer.client.email + ".");
    }

    /** The given date, as dd/MM/yyyy or yyyy-MM-dd, is the stored one. */
    private static boolean sameDay(String stored, String given) {
        LocalDate day = LocalDate.parse(stored, StubStore.DAY);
        return given != null && (given.trim().equals(stored) || given.trim().equals(day.toString()));
    }

    private Object forgotPassword(Req q) {
        StubStore.Contract c = store.contract(str(q.body, "contrat"));
        StubStore.Customer customer = c == null ? null : store.customer(c.client);
        String email = str(q.body, "email");
        if (customer == null || email == null || !email.trim().equalsIgnoreCase(customer.client.email)) {
            throw fail("Cette adresse e-mail ne correspond pas à ce contrat.");
        }
        if (customer.password == null) {
            throw fail("Aucun compte n'existe encore pour ce contrat.");
        }
        return base(3, "Un e-mail pour choisir un nouveau mot de passe a été envoyé à " + customer.client.email + ".");
    }

    /** Signed in (the token is checked), or else anonymous with the session's captcha. */
    private Object contact(Req q) {
        String contract = str(q.body, "contrat");
        if (!q.header("token").isEmpty()) {
            contract = contract != null ? owned(q, contract).number() : auth(q).client.number;
        } else {
            checkCaptcha(q, str(q.body, "CaptCha"));
        }
        String reason = str(q.body, "Motif");
        if (blank(str(q.body, "Message"))) {
            throw fail("Veuillez saisir votre message.");
        }
        if (reason != null && store.motifs.stream().noneMatch(m -> m.code.equals(reason))) {
            throw fail("Ce motif de contact est inconnu.");
        }
        JsonObject message = q.body.deepCopy();
        message.addProperty("contrat", contract);
        message.addProperty("date", LocalDate.now().format(StubStore.DAY));
        store.messages.add(message);
        return ok(new ResultStringResponse(), "Votre message a bien été envoyé.");
    }

    private Object contracts(Req q) {
        StubStore.Customer customer = self(q, q.arg(0));
        ContractResponse r = ok(new ContractResponse(), null);
        r.result = new ContractResponse.Result();
        r.result.subscriptions = store.subscriptions(customer.client.number);
        return r;
    }

    /** -3 with a proposal for a post code and town not in the towns list, unless ForceQAS. */
    private Object updateCustomer(Req q) {
        StubStore.Customer customer = self(q, q.arg(0));
        JsonObject b = q.body;
        String address = str(b, "Adresse");
        String postCode = str(b, "CodePostal");
        String town = str(b, "BureauDistributeur");
        String email = str(b, "AdresseMail");
        if (!flag(b, "ForceQAS") && store.town(postCode, town) == null) {
            CustomerResponse r = new CustomerResponse();
            r.status = -3;
            r.description = "Votre adresse n'a pas été reconnue.";
            r.result = new CustomerResponse.Result();
            r.result.addressProposal = store.proposal(address, postCode, town);
            return r;
        }
        if (blank(email) || !email.contains("@")) {
            throw fail("L'adresse e-mail n'est pas valide.");
        }
        CustomerModel c = customer.client;
        String country = str(b, "CodePays");
        if (country != null && (c.country == null || !country.equals(c.country.code))) {
            c.country = new CountryModel();
            c.country.code = country;
        }
        c.address = address;
        c.addressMore = str(b, "ComplementAdresse");
        c.postCode = postCode;
        c.distributorOffice = town;
        c.city = town;
        c.email = email.trim();
        c.phone1 = str(b, "NumeroTelephone1");
        c.phone2 = str(b, "NumeroTelephone2");
        return customerResponse(c.number, "Vos informations ont été mises à jour.");
    }

    private Object updatePassword(Req q) {
        StubStore.Customer customer = auth(q);
        String number = str(q.body, "numeroClient");
        String fresh = str(q.body, "nouveauPassword");
        if (number != null && !number.equals(customer.client.number)) {
            throw fail("Ce compte est inconnu.");
        }
        if (!customer.password.equals(str(q.body, "ancienPassword"))) {
            throw fail("Le mot de passe actuel est incorrect.");
        }
        if (fresh == null || fresh.length() < 8) {
            throw fail("Le nouveau mot de passe doit compter au moins 8 caractères.");
        }
        customer.password = fresh;
        return ok(new ResultStringResponse(), "Votre mot de passe a été modifié.");
    }

    // endregion

    // region consumption and alerts

    private Object dashboard(Req q) {
        StubStore.Contract c = owned(q, q.arg(0));
        DashboardResponse r = ok(new DashboardResponse(), null);
        r.result = r.new Result();
        DashboardResponse.Result.TableauDeBord d = r.result.new TableauDeBord();
        r.result.dashboard = d;
        float balance = store.balance(c);
        d.amount = String.format(Locale.ROOT, "%.2f", balance);
        d.paiementSolde = balance > 0;
        d.consoSectionTitle = c.remote() ? "Vos consommations des derniers mois" : "Vos consommations entre deux relevés";
        d.historyDatas = store.lastReadings(c);
        d.blocType = store.offer(c);
        d.autoCollect = !c.remote() && !c.abonnement.isTerminated;
        d.alerts = store.alerts(c);
        if (d.alerts.dailyAlert == null && d.alerts.monthlyAlert == null) {
            d.alerts = null;
        }
        d.actu = newsItem();
        return r;
    }

    private Object assumption(Req q) {
        StubStore.Contract c = owned(q, q.arg(0));
        AssumptionDetailResponse r = ok(new AssumptionDetailResponse(), null);
        r.result = new AssumptionDetailResponse.Result();
        AssumptionDetailResponse.Result.AssumptionDetail d = new AssumptionDetailResponse.Result.AssumptionDetail();
        r.result.assumptionDetail = d;
        d.title = c.remote() ? "Votre consommation des 12 derniers mois" : "Votre consommation par relevé";
        d.unit = "m3";
        d.statementEnabled = c.remote();
        d.lastStatements = store.lastReadings(c);
        d.statements = store.summary(c);
        d.alertes = store.alerts(c);
        d.histoAlerts = new ArrayList<>();
        for (StubStore.Alert a : c.alertes) {
            if (a.active) {
                d.histoAlerts.addAll(store.history(c, a));
            }
        }
        d.histoAlerts.sort((x, y) -> LocalDate.parse(y.date, StubStore.DAY).compareTo(LocalDate.parse(x.date, StubStore.DAY)));
        return r;
    }

    private Object monthReadings(Req q) {
        StubStore.Contract c = owned(q, str(q.body, "numeroAbonnement"));
        YearMonth month;
        try {
            month = YearMonth.parse(String.valueOf(str(q.body, "moisReleve")), DateTimeFormatter.ofPattern("MM-yyyy"));
        } catch (RuntimeException e) {
            throw fail("Le mois demandé n'est pas valide.");
        }
        WaterMontlyResponse r = ok(new WaterMontlyResponse(), null);
        r.result = new WaterMontlyResponse.Result();
        r.result.statements = store.month(c, month);
        r.result.unit = c.remote() ? "L" : "m3";
        r.result.totalUnit = "m3";
        long[] used = store.months(c).get(month);
        r.result.total = used == null ? 0 : StubStore.m3(used[0]);
        return r;
    }

    private Object autoReading(Req q) {
        StubStore.Contract c = owned(q, str(q.body, "numeroAbonnement"));
        JsonElement index = q.body.get("index");
        if (c.abonnement.isTerminated) {
            throw fail("Ce contrat est résilié.");
        }
        if (index == null || index.isJsonNull() || index.getAsLong() < 0) {
            throw fail("Veuillez saisir l'index de votre compteur.");
        }
        long litres = index.getAsLong() * 1000;
        checkIndex(c, litres, flag(q.body, "ForceIndex"));
        store.addReading(c, LocalDate.now(), litres, "R");
        return ok(new ResultStringResponse(), "Votre relevé de " + litres / 1000 + " m³ est enregistré.");
    }

    /** -4 when the index is below the last reading, unless forced. */
    private void checkIndex(StubStore.Contract c, long litres, boolean force) {
        long last = store.lastIndex(c);
        if (!force && litres < last) {
            throw new Refusal(200, -4, "L'index saisi (" + litres / 1000 + " m³) est inférieur au dernier relevé ("
                    + StubStore.number(last / 1000.0) + " m³). Le confirmez-vous ?");
        }
    }

    /** Creates the daily or monthly alert of a contract, replacing the active one of that kind. */
    private Object createAlert(Req q) {
        StubStore.Contract c = owned(q, str(q.body, "numeroAbonnement"));
        boolean monthly = flag(q.body, "TypeMensuelle");
        double value;
        try {
            value = Double.parseDouble(String.valueOf(str(obj(q.body, "alerte"), "seuil")).trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            value = -1;
        }
        if (!c.remote()) {
            throw fail("Les alertes de consommation demandent un compteur en télérelève.");
        }
        if (!(value > 0)) {
            throw fail("Veuillez saisir un seuil supérieur à zéro.");
        }
        for (StubStore.Alert a : c.alertes) {
            if (a.mensuelle == monthly) {
                a.active = false;
            }
        }
        StubStore.Alert alert = new StubStore.Alert();
        alert.id = String.valueOf(store.nextAlertId());
        alert.mensuelle = monthly;
        alert.seuil = StubStore.number(value);
        alert.active = true;
        c.alertes.add(alert);
        BaseResponse r = base(3, "Votre alerte est créée.");
        r.id = alert.id;
        return r;
    }

    private Object alerts(Req q) {
        AlertResponse r = ok(new AlertResponse(), null);
        r.result = store.alerts(owned(q, q.arg(0)));
        return r;
    }

    /** The contract of the signed-in customer that holds the alert of that id. */
    private StubStore.Contract alertContract(Req q, String id) {
        StubStore.Customer customer = auth(q);
        for (StubStore.Contract c : store.contrats) {
            if (c.client.equals(customer.client.number) && c.alertes.stream().anyMatch(a -> a.id.equals(id))) {
                return c;
            }
        }
        throw fail("Cette alerte est inconnue.");
    }

    private static StubStore.Alert alert(StubStore.Contract c, String id) {
        return c.alertes.stream().filter(a -> a.id.equals(id)).findFirst().orElseThrow();
    }

    private Object deactivateAlert(Req q) {
        StubStore.Alert a = alert(alertContract(q, q.arg(0)), q.arg(0));
        if (!a.active) {
            throw fail("Cette alerte est déjà désactivée.");
        }
        a.active = false;
        return base(3, "Votre alerte est désactivée.");
    }

    private Object alertHistory(Req q) {
        StubStore.Contract c = alertContract(q, q.arg(0));
        StubStore.Alert a = alert(c, q.arg(0));
        AlertHistoResponse r = ok(new AlertHistoResponse(), null);
        r.result = new AssumptionDetailResponse.Result.AssumptionDetail();
        r.result.unit = a.unit();
        r.result.statementEnabled = true;
        r.result.histoAlerts = store.history(c, a);
        return r;
    }

    // endregion

    // region invoices and payment

    private Object invoiceDetail(Req q) {
        StubStore.Contract c = owned(q, q.arg(0));
        InvoiceDetailResponse r = ok(new InvoiceDetailResponse(), null);
        r.result = new InvoiceDetailResponse.Result();
        InvoiceDetailResponse.Result.InvoiceDetail d = new InvoiceDetailResponse.Result.InvoiceDetail();
        r.result.invoiceDetail = d;
        d.amount = store.balance(c);
        d.showPayButton = d.amount > 0;
        d.paymentLabel = store.paymentLabel(c);
        d.invoices = StubStore.newestFirst(c.factures);
        d.operations = c.operations;
        d.pub = store.offer(c);
        if (c.banque != null) {
            // The IBAN goes out masked, as the app expects ("XX" means: do not send it back).
            d.bankInfo = gson.fromJson(gson.toJson(c.banque), BankInfoModel.class);
            String iban = d.bankInfo.iban;
            d.bankInfo.iban = iban.substring(0, 4) + "X".repeat(iban.length() - 8) + iban.substring(iban.length() - 4);
        }
        return r;
    }

    /** All invoices, or the unpaid ones: signed in with captcha "0", or else checked by the captcha. */
    private Object invoices(Req q, boolean unpaid) {
        StubStore.Contract c;
        if (!unpaid || ("0".equals(q.arg(1)) && !q.header("token").isEmpty())) {
            c = owned(q, q.arg(0));
        } else {
            Visit v = checkCaptcha(q, q.arg(1));
            c = store.contract(q.arg(0));
            if (c == null) {
                throw fail("Ce contrat est inconnu.");
            }
            v.contracts.add(c.number());
        }
        InvoiceHistoryResponse r = ok(new InvoiceHistoryResponse(), null);
        r.result = new InvoiceHistoryResponse.Result();
        r.result.invoices = unpaid ? store.unpaid(c) : StubStore.newestFirst(c.factures);
        return r;
    }

    private Object operations(Req q) {
        OperationResponse r = ok(new OperationResponse(), null);
        r.result = new OperationResponse.Result();
        r.result.operations = owned(q, q.arg(0)).operations;
        return r;
    }

    /** Signed in, or with the contract unlocked for this session by getListeFactureSimples. */
    private Object pay(Req q) {
        StubStore.Contract c;
        if (!q.header("token").isEmpty()) {
            c = owned(q, q.arg(0));
        } else {
            c = store.contract(q.arg(0));
            Visit v = q.cookie() == null ? null : visits.get(q.cookie());
            if (c == null || v == null || !v.contracts.contains(c.number())) {
                throw fail("Veuillez d'abord saisir votre contrat et le code de sécurité.");
            }
        }
        List<String> numbers = new ArrayList<>();
        double sum = 0;
        for (String number : String.valueOf(str(q.body, "factures")).split(",")) {
            InvoiceModel f = store.invoice(c, number.trim());
            if (f == null || f.amountTTCSolde <= 0 || numbers.contains(number.trim())) {
                throw fail("La facture " + number.trim() + " n'est pas à régler.");
            }
            numbers.add(number.trim());
            sum += f.amountTTCSolde;
        }
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(str(q.body, "montant")).replace(',', '.'));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (Math.abs(amount - sum) > 0.01) {
            throw fail("Le montant ne correspond pas aux factures choisies.");
        }
        StubStore.Payment p = new StubStore.Payment();
        p.ref = newKey(12);
        p.contrat = c.number();
        p.factures = numbers;
        p.montant = (float) sum;
        p.date = LocalDate.now().format(StubStore.DAY);
        store.paiements.add(p);
        for (String number : numbers) {
            store.invoice(c, number).amountTTCSolde = 0;
        }
        OperationModel op = new OperationModel();
        op.label = "Paiement en ligne";
        op.date = p.date;
        op.amount = -p.montant;
        op.amountCredit = p.montant;
        c.operations.add(0, op);
        ResultStringResponse r = ok(new ResultStringResponse(), null);
        r.result = new ResultStringResponse.Result();
        r.result.resultString = baseUrl() + "/paiement/" + p.ref;
        return r;
    }

    private Reply paymentPage(String ref) {
        for (StubStore.Payment p : store.paiements) {
            if (p.ref.equals(ref)) {
                return new Reply(200, HTML, StubDocs.html("Paiement enregistré", String.format(Locale.FRANCE,
                        "Le %s, %.2f € réglés pour le contrat %s (factures %s).",
                        p.date, p.montant, p.contrat, String.join(", ", p.factures))));
            }
        }
        return json(404, base(-1, "Paiement inconnu."));
    }

    private Object invoicePdf(Req q) {
        StubStore.Contract c = owned(q, q.arg(0));
        InvoiceModel f = store.invoice(c, q.arg(1));
        if (f == null) {
            throw fail("Cette facture est inconnue.");
        }
        CustomerModel holder = store.customer(c.client).client;
        ContractResponse.Result.AbonnementSimplifie s = c.abonnement;
        List<String> lines = List.of(
                "Date : " + f.date,
                "Contrat : " + s.subscriptionNumber + " - " + s.address + ", " + s.postCode + " " + s.city,
                "Titulaire : " + holder.firstname + " " + holder.name + " (client " + holder.number + ")",
                "Volume consommé : " + f.quantity + " m³",
                String.format(Locale.FRANCE, "Montant TTC : %.2f €", f.amountTTC),
                f.amountTTCSolde > 0 ? String.format(Locale.FRANCE, "Reste à payer : %.2f €", f.amountTTCSolde)
                        : "Facture réglée");
        return new Reply(200, "application/pdf", StubDocs.pdf("Facture n° " + f.invoiceNumber, lines));
    }

    /** Bank details and/or the payment mode; a bank-only update (no mode) leaves paperless alone. */
    private Object updatePayment(Req q) {
        JsonObject mode = obj(q.body, "ModePaiement");
        StubStore.Contract c = owned(q, str(mode, "NumeroAbonnement"));
        JsonObject bank = obj(mode, "ReferenceBancaire");
        String code = str(mode, "CodeModePaiement");
        if (bank != null) {
            if (blank(str(bank, "CodeIban")) || blank(str(bank, "Titulaire"))) {
                throw fail("Veuillez saisir le titulaire et l'IBAN du compte.");
            }
            BankInfoModel info = c.banque != null ? c.banque : new BankInfoModel();
            info.iban = str(bank, "CodeIban").replaceAll("\\s", "").toUpperCase(Locale.ROOT);
            info.bic = str(bank, "CodeBic");
            info.name = str(bank, "Titulaire").trim();
            info.subscriptionNumber = c.number();
            info.rumNumber = "RUM" + c.number();
            c.banque = info;
        }
        if (code != null) {
            c.modePaiement = "P".equals(code) ? "PRE" : "M".equals(code) ? "MENS" : code; // the app's codes
            c.jourPrelevement = mode.get("JourDePrelevement").getAsInt();
            c.abonnement.eInvoiceEnable = flag(mode, "setDematerialisation");
        }
        return ok(new ResultStringResponse(), "Vos modalités de paiement sont mises à jour.");
    }

    private Object paperless(Req q) {
        owned(q, q.arg(0)).abonnement.eInvoiceEnable = true;
        return ok(new ResultStringResponse(), "La facture électronique est activée.");
    }

    /** -4 for an index below the last reading unless ForceIndex, -3 for an unknown town unless ForceQAS. */
    private Object terminate(Req q) {
        JsonObject b = q.body;
        StubStore.Contract c = owned(q, str(b, "numeroAbonnement"));
        if (c.abonnement.isTerminated || !c.abonnement.isResiliable) {
            throw fail("Ce contrat ne peut pas être résilié.");
        }
        long litres = b.get("index").getAsLong() * 1000;
        checkIndex(c, litres, flag(b, "ForceIndex"));
        if (!flag(b, "ForceQAS") && store.town(str(b, "CodePostal"), str(b, "BureauDistributeur")) == null) {
            ResultStringResponse r = new ResultStringResponse();
            r.status = -3;
            r.description = "Votre nouvelle adresse n'a pas été reconnue.";
            r.result = new ResultStringResponse.Result();
            r.result.resultString = store.proposal(str(b, "Adresse"), str(b, "CodePostal"), str(b, "BureauDistributeur"));
            return r;
        }
        store.addReading(c, LocalDate.now(), litres, "R");
        c.abonnement.isTerminated = true;
        c.abonnement.isResiliable = false;
        c.abonnement.state = "Résilié";
        c.resiliation = b.deepCopy();
        return ok(new ResultStringResponse(), "Votre demande de résiliation est enregistrée.");
    }

    // endregion

    // region content

    private ActuResponse.Result.Actu newsItem() {
        ActuResponse.Result.Actu actu = new ActuResponse.Result.Actu();
        actu.actualite = new ActuResponse.Result.Actu.Actualite();
        actu.actualite.title = store.actu.title;
        actu.actualite.url = absolute(store.actu.url);
        return actu;
    }

    private Object news() {
        ActuResponse r = ok(new ActuResponse(), null);
        r.result = new ActuResponse.Result();
        r.result.actu = newsItem();
        return r;
    }

    private Object contactReasons() {
        ContactReasonsResponse r = new ContactReasonsResponse();
        r.reasons = store.motifs;
        return r;
    }

    private Object cyroLix() {
        CyroLixResponse r = new CyroLixResponse();
        r.page = new TitleURLModel(store.consoMalin.title, absolute(store.consoMalin.url));
        return r;
    }

    /** The water pages of the town of that post code and town code; none for another. */
    private Object cityWater(Req q) {
        CityWaterResponse r = new CityWaterResponse();
        r.pages = new ArrayList<>();
        for (StubStore.Town t : store.communes) {
            if (t.commune.postCode.equals(q.query.get("code_postal"))
                    && String.valueOf(t.commune.cityCode).equals(q.query.get("code_commune"))) {
                for (TitleURLModel page : t.pages) {
                    r.pages.add(new TitleURLModel(page.title, absolute(page.url)));
                }
            }
        }
        return r;
    }

    private Object cities() {
        CityResponse r = ok(new CityResponse(), null);
        r.result = new CityResponse.Result();
        r.result.cities = new ArrayList<>();
        for (StubStore.Town t : store.communes) {
            r.result.cities.add(t.commune);
        }
        return r;
    }

    // endregion
}
