// Stands in for the servers the app talks to, all on https://<host>:443 of 127.0.0.1 (stubs/hosts maps the names):
// - the platform backend api.example (uc-webapi users/getListByIds, system-backend VersionNo/getVersionNo), which
//   accepts only an access token the sign-in stand-in issued and that is still current, else answers 401;
// - the SMS code service otp-api.example (api/SendCode, api/VerifyCode): a sent code is "delivered" to
//   <out>/sms/<userName>.txt and the log, and lastSmsCode() gives it to a test;
// - the sign-in service login-tenant.example and login.tenant.example (oauth2/v2.0/token, policies b2c_1a_ropc and
//   b2c_1a_wxropc, grants password and refresh_token); a plain stand-in, no real OAuth: tokens are HMAC-signed JWTs
//   whose payload carries upn, sub and name;
// - the download server downloads.example, serving stubs/data/downloads (a directory "x" is served zipped as "x.zip").
// Data: stubs/data/accounts.json (users, passwords, identities, function key, lifetimes) and stubs/data/versions.json,
// read at each request. Certificate: target/stub-servers/server.p12, made by stubs/make-certs.sh.
// One instance per JVM: under Robolectric every call is passed to the copy of this class the system class loader
// holds, so all sandboxes share one server and its state, and that copy runs with the real clock.
package com.belnefen.platformhybridapp.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServers {

    private static final Class<?> HOME = homeClass();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final byte[] JWT_KEY = RANDOM.generateSeed(32);
    private static final List<String> POLICIES = List.of("b2c_1a_ropc", "b2c_1a_wxropc");

    private static HttpsServer server;
    /** access token -> expiry (epoch ms) */
    private static final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    /** refresh token -> {userName, policy, access token issued with it} */
    private static final Map<String, String[]> refreshTokens = new ConcurrentHashMap<>();
    /** userName -> {code, expiry ms} */
    private static final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    /** WeChat Work auth code -> {userName, expiry ms} */
    private static final Map<String, String[]> wechatCodes = new ConcurrentHashMap<>();
    private static final Map<Integer, String> versionOverrides = new ConcurrentHashMap<>();
    private static final List<String> requests = new ArrayList<>();

    private StubServers() {}

    // ---- entry point and what a test reads or changes ----

    /** Starts the stand-ins on port 443 once per JVM; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (HOME != StubServers.class) { onHome("start"); return; }
        if (server != null) return;
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(outDir().resolve("server.p12"))) {
                keyStore.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keyStore, "changeit".toCharArray());
            // With Robolectric's Conscrypt first among the providers, the JDK's TLS fails its first handshake
            // (sun.security.ssl.NamedGroup asks Conscrypt for curves it lacks), so the server then uses Conscrypt;
            // without it, the JDK's TLS, made ready now, before Robolectric may put Conscrypt first.
            boolean conscrypt = Security.getProvider("Conscrypt") != null;
            SSLContext ssl = SSLContext.getInstance("TLS", conscrypt ? "Conscrypt" : "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            ssl.createSSLEngine();
            HttpsServer s;
            try {
                s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            } catch (BindException e) {
                throw new BindException("stand-in servers: 127.0.0.1:443 is taken (another JVM running them?)");
            }
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-servers");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", StubServers::handle);
            s.start();
            server = s;
            log("listening on https://127.0.0.1:443 (data " + dataDir() + ", out " + outDir() + ")");
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("stand-in servers: no certificate? run stubs/make-certs.sh " + outDir(), e);
        }
    }

    /** The code in the last SMS sent to this user, or null. */
    public static String lastSmsCode(String userName) {
        if (HOME != StubServers.class) return (String) onHome("lastSmsCode", userName);
        String[] sms = smsCodes.get(userName);
        return sms == null ? null : sms[0];
    }

    /**
     * An auth code as the WeChat Work app would hand over after its user (userName or mfaWxWorkId of accounts.json)
     * agreed; good once, for 5 minutes, as the password of a b2c_1a_wxropc token request.
     */
    public static String wechatAuthCode(String user) {
        if (HOME != StubServers.class) return (String) onHome("wechatAuthCode", user);
        JsonObject account = account(user);
        if (account == null) throw new IllegalArgumentException("no such user in accounts.json: " + user);
        String code = randomToken(16);
        wechatCodes.put(code, new String[] {str(account, "userName"), String.valueOf(now() + 300_000)});
        return code;
    }

    /**
     * Signs the user in as the password grant would (policy b2c_1a_ropc): access_token, token_type, expires_in,
     * refresh_token.
     */
    public static Map<String, String> issueTokens(String userName) {
        if (HOME != StubServers.class) return cast(onHome("issueTokens", userName));
        JsonObject account = account(userName);
        if (account == null) throw new IllegalArgumentException("no such user in accounts.json: " + userName);
        Map<String, String> tokens = new LinkedHashMap<>();
        tokenResponse(account, "b2c_1a_ropc").entrySet()
            .forEach(e -> tokens.put(e.getKey(), e.getValue().getAsString()));
        return tokens;
    }

    /** Every access token issued so far is expired from now on: the backend answers 401 to it. */
    public static void expireAccessTokens() {
        if (HOME != StubServers.class) { onHome("expireAccessTokens"); return; }
        accessTokens.replaceAll((token, expiry) -> 0L);
    }

    /** Every refresh token issued so far is revoked: a refresh with it gets 400 invalid_grant. */
    public static void revokeRefreshTokens() {
        if (HOME != StubServers.class) { onHome("revokeRefreshTokens"); return; }
        refreshTokens.clear();
    }

    /** Answers this Version (JSON) for applicationType instead of versions.json's; null goes back to the file. */
    public static void setVersion(int applicationType, String versionJson) {
        if (HOME != StubServers.class) { onHome("setVersion", applicationType, versionJson); return; }
        if (versionJson == null) versionOverrides.remove(applicationType);
        else versionOverrides.put(applicationType, versionJson);
    }

    /** The requests answered so far, oldest first, as "METHOD host path?query -> status". */
    public static List<String> requests() {
        if (HOME != StubServers.class) return cast(onHome("requests"));
        synchronized (requests) { return new ArrayList<>(requests); }
    }

    /** stubs/data: accounts.json, versions.json, downloads/ (next to the -Djdk.net.hosts.file file). */
    public static Path dataDir() {
        String hosts = System.getProperty("jdk.net.hosts.file");
        return hosts == null ? Paths.get("stubs", "data") : Paths.get(hosts).toAbsolutePath().resolveSibling("data");
    }

    /** target/stub-servers: server.p12, truststore.jks (the -Djavax.net.ssl.trustStore one), sms/. */
    public static Path outDir() {
        String trustStore = System.getProperty("javax.net.ssl.trustStore");
        return trustStore == null ? Paths.get("target", "stub-servers") : Paths.get(trustStore).toAbsolutePath().getParent();
    }

    // ---- the servers ----

    private static void handle(HttpExchange ex) throws IOException {
        int status;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            switch (host) {
                case "api.example": status = backend(ex); break;
                case "otp-api.example": status = otp(ex); break;
                case "login-tenant.example":
                case "login.tenant.example": status = signIn(ex); break;
                case "downloads.example": status = download(ex); break;
                default: status = send(ex, 404, "text/plain", "unknown host " + host);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = send(ex, 500, "text/plain", String.valueOf(e));
        }
        String line = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + " " + ex.getRequestURI() + " -> " + status;
        synchronized (requests) { requests.add(line); }
        log(line);
        ex.close();
    }

    private static int backend(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("(?i)^Bearer\\s+", "");
        Long expiry = accessTokens.get(auth);
        if (expiry == null || expiry <= now()) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            return send(ex, 401, envelope("401", expiry == null ? "Unauthorized" : "Token expired", null));
        }
        if (path.equals("/v1.0/uc-webapi/api/users/getListByIds") && ex.getRequestMethod().equals("POST")) {
            JsonArray ids;
            try {
                ids = new JsonParser().parse(body(ex)).getAsJsonArray();
            } catch (RuntimeException e) {
                return send(ex, 400, envelope("400", "body must be a JSON array of user ids", null));
            }
            JsonArray list = new JsonArray();
            for (JsonElement id : ids) {
                for (JsonElement account : accounts().getAsJsonArray("users")) {
                    JsonObject identity = account.getAsJsonObject().getAsJsonObject("identity");
                    if (!id.isJsonNull() && id.getAsString().equals(str(identity, "id"))) list.add(identity);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return send(ex, 200, envelope("1", "success", data));
        }
        if (path.equals("/v1.0/system-backend/api/VersionNo/getVersionNo") && ex.getRequestMethod().equals("GET")) {
            String type = query(ex).getOrDefault("applicationType", "");
            JsonElement version = null;
            if (type.matches("\\d{1,9}")) {
                String override = versionOverrides.get(Integer.valueOf(type));
                version = override != null ? new JsonParser().parse(override) : read("versions.json").getAsJsonObject().get(type);
            }
            return version == null
                ? send(ex, 200, envelope("404", "no version for applicationType " + type, null))
                : send(ex, 200, envelope("200", "success", version));
        }
        return send(ex, 404, envelope("404", "no such API: " + path, null));
    }

    private static int otp(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String path = ex.getRequestURI().getPath();
        if (!path.equals("/api/SendCode") && !path.equals("/api/VerifyCode")) return send(ex, 404, "text/plain", "no such function");
        if (!str(accounts(), "functionKey").equals(q.get("code"))) return send(ex, 401, otpStatus(401, "function key missing or wrong"));
        String userName = q.getOrDefault("userName", "");
        JsonObject account = account(userName);
        if (account == null) return send(ex, 200, otpStatus(404, "用户不存在"));
        if (path.equals("/api/SendCode")) {
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            long seconds = accounts().get("smsCodeSeconds").getAsLong();
            smsCodes.put(userName, new String[] {code, String.valueOf(now() + seconds * 1000)});
            String phone = str(account.getAsJsonObject("identity"), "mfaPhoneNumber");
            String text = "【平台】您的验证码是" + code + "，" + seconds / 60 + "分钟内有效。";
            Path sms = outDir().resolve("sms").resolve(userName + ".txt");
            Files.createDirectories(sms.getParent());
            Files.write(sms, (phone + "\n" + text + "\n").getBytes(StandardCharsets.UTF_8));
            log("SMS to " + phone + " (" + userName + "): " + text);
            return send(ex, 200, otpStatus(200, "验证码已发送"));
        }
        String[] sms = smsCodes.get(userName);
        if (sms == null || !sms[0].equals(q.get("validCode"))) return send(ex, 200, otpStatus(400, "验证码错误"));
        if (Long.parseLong(sms[1]) <= now()) return send(ex, 200, otpStatus(410, "验证码已过期，请重新获取"));
        return send(ex, 200, otpStatus(200, "验证成功"));
    }

    private static int signIn(HttpExchange ex) throws IOException {
        String policy = query(ex).getOrDefault("p", "").toLowerCase();
        if (!ex.getRequestURI().getPath().equals("/tenant.example/oauth2/v2.0/token") || !ex.getRequestMethod().equals("POST")) {
            return send(ex, 404, "text/plain", "not found");
        }
        if (!POLICIES.contains(policy)) return send(ex, 400, oauthError("invalid_request", "AADB2C90011: unknown policy '" + policy + "'."));
        Map<String, String> form = parse(body(ex));
        String grant = form.getOrDefault("grant_type", "");
        if (grant.equals("password")) {
            // Errors of the password grant come back with HTTP 200: LoginVM reads "error" from the body.
            String userName;
            if (policy.equals("b2c_1a_ropc")) {
                JsonObject account = account(form.getOrDefault("username", ""));
                // A wrong user name or password, like an unknown or expired WeChat Work code
                // below, gets HTTP 200 here; a standard OAuth 2.0 token endpoint answers
                // invalid_grant with HTTP 400, as the refresh branch here does.
                if (account == null || !str(account, "password").equals(form.get("password"))) {
                    return send(ex, 200, oauthError("invalid_grant", "AADB2C90225: The username or password provided in the request are invalid."));
                }
                userName = str(account, "userName");
            } else {
                String[] wechat = wechatCodes.remove(form.getOrDefault("password", ""));
                if (wechat == null || Long.parseLong(wechat[1]) <= now()) {
                    return send(ex, 200, oauthError("invalid_grant", "AADB2C90225: The WeChat Work code is invalid or expired."));
                }
                userName = wechat[0];
            }
            return send(ex, 200, tokenResponse(account(userName), policy));
        }
        if (grant.equals("refresh_token")) {
            // A refresh token is good once; its access token stops being current (the backend answers 401 to it).
            String[] grantOf = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
            if (grantOf == null || !grantOf[1].equals(policy) || account(grantOf[0]) == null) {
                return send(ex, 400, oauthError("invalid_grant", "AADB2C90129: The provided grant has been revoked. Please reauthenticate and try again."));
            }
            accessTokens.remove(grantOf[2]);
            return send(ex, 200, tokenResponse(account(grantOf[0]), policy));
        }
        return send(ex, 400, oauthError("unsupported_grant_type", "AADB2C90086: The supplied grant_type '" + grant + "' is not supported."));
    }

    private static int download(HttpExchange ex) throws IOException {
        Path root = dataDir().resolve("downloads").normalize();
        Path file = root.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
        Path dir = Paths.get(file.toString().replaceFirst("\\.zip$", ""));
        if (!file.startsWith(root)) return send(ex, 404, "text/plain", "not found");
        if (Files.isRegularFile(file)) return send(ex, 200, "application/octet-stream", Files.readAllBytes(file));
        if (!file.toString().endsWith(".zip") || !Files.isDirectory(dir)) return send(ex, 404, "text/plain", "not found");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip); Stream<Path> files = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                out.putNextEntry(new ZipEntry(dir.relativize(f).toString().replace('\\', '/')));
                out.write(Files.readAllBytes(f));
                out.closeEntry();
            }
        }
        return send(ex, 200, "application/zip", zip.toByteArray());
    }

    // ---- tokens ----

    private static JsonObject tokenResponse(JsonObject account, String policy) {
        JsonObject identity = account.getAsJsonObject("identity");
        long seconds = accounts().get("accessTokenSeconds").getAsLong();
        long issued = now() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "https://login-tenant.example/tenant.example/v2.0/");
        claims.addProperty("sub", str(identity, "id"));
        claims.addProperty("upn", str(account, "upn"));
        claims.addProperty("name", str(identity, "name"));
        claims.addProperty("tfp", policy);
        claims.addProperty("iat", issued);
        claims.addProperty("exp", issued + seconds);
        claims.addProperty("jti", randomToken(12));
        String signed = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        String accessToken = signed + "." + b64(hmac(signed));
        String refreshToken = randomToken(32);
        accessTokens.put(accessToken, now() + seconds * 1000);
        refreshTokens.put(refreshToken, new String[] {str(account, "userName"), policy, accessToken});
        JsonObject response = new JsonObject();
        response.addProperty("access_token", accessToken);
        response.addProperty("token_type", "Bearer");
        response.addProperty("expires_in", seconds);
        response.addProperty("refresh_token", refreshToken);
        return response;
    }

    private static byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(JWT_KEY, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    /** The account whose userName (or, for WeChat Work, identity.mfaWxWorkId) is this, or null. */
    private static JsonObject account(String user) {
        for (JsonElement e : accounts().getAsJsonArray("users")) {
            JsonObject account = e.getAsJsonObject();
            if (str(account, "userName").equals(user) || str(account.getAsJsonObject("identity"), "mfaWxWorkId").equals(user)) {
                return account;
            }
        }
        return null;
    }

    private static JsonObject accounts() {
        return read("accounts.json").getAsJsonObject();
    }

    private static JsonElement read(String name) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(dataDir().resolve(name)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file " + dataDir().resolve(name), e);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("errCode", code.equals("200") || code.equals("1") ? JsonNull.INSTANCE : new JsonPrimitive(code));
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject otpStatus(int status, String userMessage) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("userMessage", userMessage);
        return o;
    }

    private static JsonObject oauthError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    private static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        return parse(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> parse(String urlEncoded) {
        Map<String, String> map = new HashMap<>();
        if (urlEncoded == null || urlEncoded.isEmpty()) return map;
        for (String pair : urlEncoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static int send(HttpExchange ex, int status, JsonElement json) throws IOException {
        return send(ex, status, "application/json; charset=utf-8", json.toString());
    }

    private static int send(HttpExchange ex, int status, String type, String text) throws IOException {
        return send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        return status;
    }

    private static String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return b64(b);
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static void log(String line) {
        System.out.println("[stub-servers] " + line);
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    /** This class as the system class loader holds it (itself when that is the loader, or it can't see the class). */
    private static Class<?> homeClass() {
        try {
            return Class.forName(StubServers.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            return StubServers.class;
        }
    }

    private static Object onHome(String name, Object... args) {
        try {
            for (Method m : HOME.getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) return m.invoke(null, args);
            }
            throw new NoSuchMethodException(name);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
