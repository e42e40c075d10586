/*
 * Stand-in for the app's backend (mallapi / angel / sso gateways and the Alibaba OSS bucket): a small
 * JDK-only HTTPS server for this machine. Run: java stubs/server/SfaServer.java [--work DIR] [--port N]
 * It reads its data from data.json beside it, makes a certificate for every name of the hosts file
 * beside it with keytool (DIR/server.p12, trusted through DIR/truststore.p12), keeps uploads under
 * DIR/files and speaks the app's protocol: signed URLs, msg_encrypt bodies, DES passwords, JWT tokens.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SfaServer {

    static final String STORE_PASS = "changeit";
    static final int TOKEN_EXPIRED = 2301, TOKEN_NOT_EXIST = 11002, NO_MENU_RIGHT = 999;

    final File dir, work, files;
    final Map<String, Object> data, settings;
    final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
    final Set<String> revokedTokens = new HashSet<>();
    final Map<String, Integer> loginFails = new HashMap<>();
    final Map<String, String> verifyCodes = new HashMap<>();
    final Set<String> readInfos = new HashSet<>();
    final Map<String, List<Object>> history = new HashMap<>();
    final Map<String, String> relations = new HashMap<>();
    final List<Object> records = new ArrayList<>();
    final Map<String, Object> oss = new HashMap<>();

    @SuppressWarnings("unchecked")
    SfaServer(File dir, File work) throws IOException {
        this.dir = dir;
        this.work = work;
        this.files = new File(work, "files");
        files.mkdirs();
        data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8));
        settings = (Map<String, Object>) data.get("settings");
        for (Object o : (List<Object>) data.get("accounts")) {
            Map<String, Object> a = (Map<String, Object>) o;
            accounts.put((String) a.get("account"), a);
        }
    }

    public static void main(String[] args) throws Exception {
        File dir = new File("stubs/server"), work = new File("target/sfa-server");
        int port = 443;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--work")) work = new File(args[i + 1]);
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--dir")) dir = new File(args[i + 1]);
        }
        work.mkdirs();
        SSLContext ssl = sslContext(dir, work);
        SfaServer server = new SfaServer(dir, work);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", server::handle);
        https.setExecutor(Executors.newFixedThreadPool(4));
        https.start();
        System.out.println("SFA stand-in listening on https://127.0.0.1:" + port);
    }

    // ---------------------------------------------------------------- certificate

    static SSLContext sslContext(File dir, File work) throws Exception {
        File keys = new File(work, "server.p12"), trust = new File(work, "truststore.p12");
        if (!keys.exists() || !trust.exists()) {
            keys.delete();
            trust.delete();
            StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
            for (String line : Files.readAllLines(new File(dir, "hosts").toPath())) {
                String[] parts = line.trim().split("\\s+");
                for (int i = 1; i < parts.length && !parts[0].startsWith("#"); i++) san.append(",dns:").append(parts[i]);
            }
            File crt = new File(work, "server.crt");
            keytool("-genkeypair", "-alias", "sfa", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=SFA backend stand-in", "-ext", san.toString(), "-storetype", "PKCS12",
                    "-keystore", keys.getPath(), "-storepass", STORE_PASS, "-keypass", STORE_PASS);
            keytool("-exportcert", "-rfc", "-alias", "sfa", "-file", crt.getPath(), "-keystore", keys.getPath(), "-storepass", STORE_PASS);
            keytool("-importcert", "-noprompt", "-alias", "sfa", "-file", crt.getPath(), "-storetype", "PKCS12",
                    "-keystore", trust.getPath(), "-storepass", STORE_PASS);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, STORE_PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("java.home") + "/bin/keytool");
        Collections.addAll(cmd, args);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    // ---------------------------------------------------------------- HTTP

    /** One request as the handlers see it: its fields, the caller's account and the reply. */
    static class Call {
        String path;
        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        boolean encrypted;
        Map<String, Object> account;
    }

    static class Reply extends RuntimeException {
        final int code;

        Reply(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String method = ex.getRequestMethod();
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String path = ex.getRequestURI().getRawPath();
            if (method.equals("PUT")) {
                ossPut(ex, host, path, body);
                return;
            }
            if (method.equals("GET") && (path.startsWith("/app/") || path.startsWith("/sfa/sfa-file/files/"))) {
                download(ex, path);
                return;
            }
            if (method.equals("HEAD") || (method.equals("GET") && path.equals("/"))) {
                send(ex, 200, new byte[0], "text/plain");
                return;
            }
            if (path.equals("/bd-api-tracking/app/reportData")) {
                track(ex, body);
                return;
            }
            Map<String, Object> reply;
            Call call = new Call();
            call.path = path.replaceAll("^/+", "");
            boolean encrypted = false;
            try {
                synchronized (this) {
                    encrypted = parse(ex, body, call);
                    reply = route(call);
                }
            } catch (Reply r) {
                reply = envelope(r.code, r.getMessage());
            }
            if (reply == null) {
                send(ex, 404, ("no such path: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            if (encrypted && reply.get("data") != null) {
                Object d = reply.get("data");
                reply.put("data", aesEncode(d instanceof String ? (String) d : Json.write(d)));
            }
            send(ex, 200, Json.write(reply).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** The tracking service: each report, a JSON list of menu clicks, is kept as one line of DIR/track.txt. */
    synchronized void track(HttpExchange ex, byte[] body) throws IOException {
        List<?> clicks = (List<?>) Json.parse(new String(body, StandardCharsets.UTF_8));
        Files.write(new File(work, "track.txt").toPath(), (Json.write(clicks) + "\n").getBytes(StandardCharsets.UTF_8),
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        send(ex, 200, Json.write(ok()).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        ex.close();
    }

    /** Reads the fields of a JSON or multipart body, checks the URL signature and opens msg_encrypt. */
    @SuppressWarnings("unchecked")
    boolean parse(HttpExchange ex, byte[] body, Call call) throws Exception {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) query.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        List<String> signed = new ArrayList<>();
        boolean encrypted = false;
        if (type.startsWith("multipart/")) {
            multipart(type, body, call);
            signed.add("");
            signed.add(text);
        } else if (!text.isBlank()) {
            Object json = Json.parse(text);
            if (json instanceof Map) call.params.putAll((Map<String, Object>) json);
            signed.add(text);
        } else {
            signed.add("");
        }
        Object cipher = call.params.get("msg_encrypt");
        if (cipher == null) cipher = query.get("msg_encrypt");
        if (cipher != null) {
            String plain = aesDecode(String.valueOf(cipher));
            if (plain == null) throw new Reply(1002, "报文解密失败");
            call.params.remove("msg_encrypt");
            call.params.putAll((Map<String, Object>) Json.parse(plain));
            signed.add(String.valueOf(cipher));
            encrypted = true;
        }
        if (!call.path.startsWith("sso-server/") || query.containsKey("sign")) checkSign(query, signed);
        return encrypted;
    }

    @SuppressWarnings("unchecked")
    void checkSign(Map<String, String> query, List<String> contents) throws Exception {
        String appId = query.get("appId");
        Object secret = appId == null ? null : ((Map<String, Object>) settings.get("signSecrets")).get(appId);
        if (secret == null || query.get("sign") == null) throw new Reply(1001, "签名校验失败");
        for (String content : contents) {
            if (md5Hex((appId + query.get("timestamp") + query.get("nonce") + content + secret).getBytes(StandardCharsets.UTF_8)).equals(query.get("sign"))) return;
        }
        throw new Reply(1001, "签名校验失败");
    }

    static void multipart(String type, byte[] body, Call call) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] b = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, b, 0);
        while (pos >= 0) {
            int start = pos + b.length + 2;
            int next = indexOf(body, b, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                call.files.put(name, content);
                call.fileNames.put(name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                call.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- routing

    Map<String, Object> route(Call c) throws Exception {
        String p = c.path;
        String tail = p.substring(p.lastIndexOf('/') + 1);
        switch (p) {
            // accounts
            case "bmcrm-sfa-refactoring/openapi/user/ssoLoginSafe":
                return login(c, "loginDesKey");
            case "bmcrm-sfa-refactoring/openapi/user/ssoLogin":
                return login(c, "passwordDesKey");
            case "sso-server/socialAccount/wxWorkFederatedLogin":
                return wxWorkLogin(c);
            case "bmcrm-sfa-refactoring/openapi/user/logout":
                auth(c);
                revokedTokens.add(str(c, "token"));
                return ok();
            case "bmcrm-sfa-refactoring/openapi/common/partner/getUserInfoV2": {
                auth(c);
                Map<String, Object> user = new LinkedHashMap<>();
                for (String k : new String[]{"account", "realName", "mobileNo"}) user.put(k, c.account.get(k));
                return ok("user", user);
            }
            case "bmcrm-sfa-refactoring/openapi/version/getLastVersion":
                return ok("itemList", release(c));
            case "bmcrm-sfa-refactoring/openapi/user/getVerifyCode":
                return verifyCode(c);
            case "bmcrm-sfa-refactoring/openapi/user/resetPasswordSafe":
                return resetPassword(c);
            case "bmcrm-sfa-refactoring/openapi/common/update/updatePasswordSafe":
                return updatePassword(c);
            case "bmcrm-sfa-refactoring/openapi/user/sysPasswordPolicy":
                return ok("data", data.get("passwordPolicy"));
            // menus and messages
            case "bmcrm-sfa-refactoring/openapi/menu/wbsfa/getAppRights":
                return appRights(c);
            case "bmcrm-sfa-refactoring/openapi/menu/wbsfa/getAppRightsNotReadCount":
                return notReadCount(c);
            case "bmcrm-sfa-refactoring/openapi/menu/saveHistoryAppRights":
                return saveHistory(c);
            case "bmcrm-sfa-refactoring/openapi/message/getNewMessage":
                return newMessage(c);
            case "bmcrm-sfa-refactoring/openapi/message/getMustReadInfoList":
                return mustReadInfos(c);
            case "bmcrm-sfa-refactoring/openapi/message/getInformation":
            case "bmcrm-sfa-refactoring/openapi/message/readInfo":
                return information(c, tail.equals("readInfo"));
            // face data
            case "bmcrm-sfa-refactoring/openapi/faceCollection/queryAuditFaceDetail":
                auth(c);
                return ok("data", face(c));
            case "bmcrm-sfa-refactoring/openapi/faceCollection/submitFaceDetail":
            case "bmcrm-sfa-refactoring/openapi/faceCollection/uploadFaceAction":
            case "bmcrm-sfa-refactoring/openapi/faceCollection/submitFaceDetailForDirectUpload":
                return submitFace(c);
            case "bmcrm-sfa-refactoring/openapi/faceCollection/applyUpdateFaceDetail":
                return applyFace(c);
            case "bmcrm-sfa-refactoring/openapi/faceCollection/cancelApply":
                return cancelFaceApply(c);
            case "bmcrm-sfa-refactoring/openapi/faceCollection/getOssUploadInfo":
            case "sfa/sfa-app/openapi/faceCollection/getOssUploadInfo":
                return ossToken(c);
            // audit plans
            case "sfa/sfa-app/openapi/auditcheckin/plan/getAuditPlanList":
                return planList(c);
            case "sfa/sfa-app/openapi/auditcheckin/plan/receiveTask":
            case "sfa/sfa-app/openapi/auditcheckin/plan/cancelTask":
                return claimTask(c, tail.equals("receiveTask"));
            // pictures and files
            case "bmcrm-sfa-refactoring/openapi/common/checkMd5List":
            case "sfa/sfa-app/openapi/common/checkMd5List":
                return checkMd5List(c);
            case "bmcrm-sfa-refactoring/openapi/common/flagAbnormalData":
            case "sfa/sfa-app/openapi/aiIdentify/flagAbnormalData":
                auth(c);
                records.add(record(c, "abnormal"));
                return ok();
            case "bmcrm-sfa-refactoring/openapi/partnerCheckin/getNowDate":
            case "sfa/sfa-app/openapi/common/getNowDate":
                auth(c);
                return ok("data", System.currentTimeMillis());
            case "bmcrm-sfa-refactoring/openapi/common/routePlanning":
            case "sfa/sfa-app/openapi/aiIdentify/routePlanning":
                auth(c);
                return ok("data", routePlan(c));
            case "bmcrm-sfa-refactoring/openapi/common/getAddressByGps":
                auth(c);
                return ok("data", nearestRegion(c));
            case "sfa/sfa-app/openapi/user/checkInExceptionRecord":
                auth(c);
                records.add(record(c, "checkInException"));
                return ok();
            case "sfa/sfa-app/openapi/user/checkLocationCheckInWhite": {
                auth(c);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("isWhiteUser", Boolean.TRUE.equals(c.account.get("whiteUser")));
                return ok("data", d);
            }
            case "sfa/sfa-app/test/get":
                return ok("data", c.params.get("test"));
            case "sfa/sfa-app/openapi/user/getPreUploadUrl":
                return ok("data", "https://mallapi.example/sfa/sfa-file/preUpload/" + UUID.randomUUID() + "/" + str(c, "fileName"));
            // angel
            case "bluemoon-control/scan/scanService":
                return scanService(c);
            case "bluemoon-control/region/getRegionSelect":
                return regions(c);
            case "bmhr-control/empInfo/checkEmpInnerOutsideFlag":
                auth(c);
                return ok("data", c.account.get("outsideFlag"));
            case "bluemoon-control/relationship/bindScanRelation":
                auth(c);
                records.add(record(c, "scanRelation"));
                return ok();
            case "bmhr-web/instructorRelation/queryInstructorPostNameList":
            case "instructorRelation/queryInstructorPostNameList":
                auth(c);
                return ok("data", data.get("instructorPosts"));
            case "bmhr-web/instructorRelation/checkHaveScanAuth":
                return scanAuth(c);
            case "bmhr-web/instructorRelation/checkHaveRelation":
                return haveRelation(c);
            case "bmhr-web/instructorRelation/saveRelation":
                auth(c);
                relations.put(str(c, "scannedUserId"), (String) c.account.get("account"));
                return ok("data", true);
            case "bmhr-web/instructorRelation/removeRelation":
                auth(c);
                if (!c.account.get("account").equals(relations.get(str(c, "scannedUserId")))) throw new Reply(1005, "不存在绑定关系");
                relations.remove(str(c, "scannedUserId"));
                return ok();
        }
        if (p.startsWith("bmhr-control/personInfo/") || p.equals("bmhr-control/dict/getDictInfo")) return personInfo(c, tail);
        if (p.startsWith("sfa/sfa-file/openapi/file/") || p.startsWith("bmcrm-sfa-refactoring/openapi/common/") && !c.files.isEmpty()
                || p.equals("sfa/sfa-app/openapi/user/uploadAvatarImg")) {
            return upload(c);
        }
        return null;
    }

    // ---------------------------------------------------------------- accounts and tokens

    Map<String, Object> login(Call c, String desKey) throws Exception {
        Map<String, Object> a = accounts.get(str(c, "account"));
        if (a == null) throw new Reply(1126, "账号不存在");
        int fails = loginFails.getOrDefault(a.get("account"), 0);
        int max = num(settings.get("maxLoginFails"));
        if (fails >= max) throw new Reply(1128, "密码错误次数过多，账号已锁定，请重置密码");
        if (!a.get("password").equals(desDecrypt(str(c, "password"), (String) settings.get(desKey)))) {
            loginFails.put((String) a.get("account"), fails + 1);
            throw new Reply(1127, "账号或密码错误，还可尝试" + (max - fails - 1) + "次");
        }
        loginFails.remove(a.get("account"));
        Map<String, Object> r = ok("token", token((String) a.get("account")), "code", a.get("loginCode"));
        if (a.get("loginMsg") != null) r.put("responseMsg", a.get("loginMsg"));
        return r;
    }

    Map<String, Object> wxWorkLogin(Call c) throws Exception {
        for (Map<String, Object> a : accounts.values()) {
            if (str(c, "code").equals(a.get("wxWorkCode")) && String.valueOf(c.params.get("corpId")).equals(settings.get("wxWorkCorpId"))) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("token", token((String) a.get("account")));
                d.put("refreshToken", UUID.randomUUID().toString());
                d.put("account", a.get("account"));
                return ok("data", d);
            }
        }
        throw new Reply(1126, "企业微信账号未绑定");
    }

    String token(String account) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("sub", account);
        payload.put("iat", now);
        payload.put("exp", now + num(settings.get("tokenTtlSeconds")));
        payload.put("jti", UUID.randomUUID().toString());
        // The app reads the payload with a plain Base64 codec: spaces keep its Base64 free of padding.
        StringBuilder body = new StringBuilder(Json.write(payload));
        while (body.toString().getBytes(StandardCharsets.UTF_8).length % 3 != 0) {
            body.append(' ');
        }
        String head = b64url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "." + b64url(body.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + b64url(hmac(head));
    }

    /** Finds the caller by the token: an unknown token, or an expired or logged-out one, is refused with the app's codes. */
    @SuppressWarnings("unchecked")
    void auth(Call c) throws Exception {
        String token = c.params.get("token") == null ? "" : String.valueOf(c.params.get("token"));
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !b64url(hmac(parts[0] + "." + parts[1])).equals(parts[2])) {
            throw new Reply(TOKEN_NOT_EXIST, "登录信息不存在，请重新登录");
        }
        Map<String, Object> payload = (Map<String, Object>) Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        if (revokedTokens.contains(token) || num(payload.get("exp")) < System.currentTimeMillis() / 1000) {
            throw new Reply(TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        c.account = accounts.get(payload.get("sub"));
        if (c.account == null) throw new Reply(TOKEN_NOT_EXIST, "登录信息不存在，请重新登录");
    }

    Map<String, Object> verifyCode(Call c) {
        Map<String, Object> a = accounts.get(str(c, "account"));
        if (a == null || !str(c, "mobileNo").equals(a.get("mobileNo"))) throw new Reply(1126, "账号与手机号不匹配");
        String code = String.valueOf(100000 + new java.security.SecureRandom().nextInt(900000));
        verifyCodes.put((String) a.get("account"), code);
        try {
            Files.write(new File(work, "sms.txt").toPath(), (a.get("mobileNo") + " " + code + "\n").getBytes(StandardCharsets.UTF_8),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        } catch (IOException ignored) {
        }
        return ok("time", num(settings.get("verifyCodeSeconds")));
    }

    Map<String, Object> resetPassword(Call c) throws Exception {
        Map<String, Object> a = accounts.get(str(c, "userId"));
        if (a == null || !str(c, "mobileNo").equals(a.get("mobileNo"))) throw new Reply(1126, "账号与手机号不匹配");
        if (!str(c, "verifyCode").equals(verifyCodes.get(a.get("account")))) throw new Reply(1131, "验证码错误");
        setPassword(a, desDecrypt(str(c, "newPassword"), (String) settings.get("passwordDesKey")));
        verifyCodes.remove(a.get("account"));
        loginFails.remove(a.get("account"));
        return ok();
    }

    Map<String, Object> updatePassword(Call c) throws Exception {
        auth(c);
        String key = (String) settings.get("passwordDesKey");
        if (!c.account.get("password").equals(desDecrypt(str(c, "oldPassword"), key))) throw new Reply(1127, "原密码错误");
        setPassword(c.account, desDecrypt(str(c, "newPassword"), key));
        return ok();
    }

    @SuppressWarnings("unchecked")
    void setPassword(Map<String, Object> a, String password) {
        Map<String, Object> policy = (Map<String, Object>) ((Map<String, Object>) data.get("passwordPolicy")).get("policyDto");
        if (password == null || !password.matches((String) policy.get("passRulesReg"))) throw new Reply(1132, (String) policy.get("passRulesMsg"));
        a.put("password", password);
    }

    // ---------------------------------------------------------------- menus and messages

    @SuppressWarnings("unchecked")
    List<Object> menusOf(Map<String, Object> a) {
        List<Object> out = new ArrayList<>();
        List<Object> ids = (List<Object>) a.get("menus");
        for (Object m : (List<Object>) data.get("menus")) {
            if (ids.contains(((Map<String, Object>) m).get("menuId"))) out.add(m);
        }
        if (out.isEmpty()) throw new Reply(NO_MENU_RIGHT, "无菜单权限");
        return out;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> appRights(Call c) throws Exception {
        auth(c);
        List<Object> rights = new ArrayList<>();
        for (Object o : menusOf(c.account)) {
            Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) o);
            m.put("amount", unread(c.account, (String) m.get("menuId")));
            rights.add(m);
        }
        List<Object> recent = new ArrayList<>();
        for (Object id : history.getOrDefault(c.account.get("account"), List.of())) {
            for (Object m : rights) if (((Map<String, Object>) m).get("menuId").equals(id)) recent.add(m);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("rightsList", rights);
        r.put("historyList", recent);
        return ok("rightsList", r);
    }

    @SuppressWarnings("unchecked")
    int unread(Map<String, Object> a, String menuId) {
        int n = 0;
        for (Object o : (List<Object>) data.get("messages")) {
            Map<String, Object> m = (Map<String, Object>) o;
            if (menuId.equals(m.get("menuId")) && visible(a, m) && !readInfos.contains(a.get("account") + "/" + m.get("infoId"))) n++;
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    static boolean visible(Map<String, Object> a, Map<String, Object> m) {
        List<Object> to = (List<Object>) m.get("to");
        return to == null || to.contains(a.get("account"));
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> notReadCount(Call c) throws Exception {
        auth(c);
        List<Object> counts = new ArrayList<>();
        for (Object o : menusOf(c.account)) {
            String id = (String) ((Map<String, Object>) o).get("menuId");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("menuId", id);
            m.put("notReadCount", unread(c.account, id));
            counts.add(m);
        }
        return ok("menuCountList", counts);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> saveHistory(Call c) throws Exception {
        auth(c);
        String id = str(c, "menuId");
        boolean allowed = false;
        for (Object m : menusOf(c.account)) allowed |= id.equals(((Map<String, Object>) m).get("menuId"));
        if (!allowed) throw new Reply(NO_MENU_RIGHT, "无菜单权限");
        List<Object> h = history.computeIfAbsent((String) c.account.get("account"), k -> new ArrayList<>());
        h.remove(id);
        h.add(0, id);
        while (h.size() > num(settings.get("historySize"))) h.remove(h.size() - 1);
        return ok();
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> messagesOf(Map<String, Object> a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<Object>) data.get("messages")) if (visible(a, (Map<String, Object>) o)) out.add((Map<String, Object>) o);
        out.sort((x, y) -> Long.compare(((Number) y.get("pushTime")).longValue(), ((Number) x.get("pushTime")).longValue()));
        return out;
    }

    Map<String, Object> newMessage(Call c) throws Exception {
        auth(c);
        List<Map<String, Object>> list = messagesOf(c.account);
        if (list.isEmpty()) return ok("msgContent", null, "pushTime", 0);
        return ok("msgContent", list.get(0).get("title"), "pushTime", list.get(0).get("pushTime"));
    }

    Map<String, Object> mustReadInfos(Call c) throws Exception {
        auth(c);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : messagesOf(c.account)) {
            if (Boolean.TRUE.equals(m.get("mustRead")) && !readInfos.contains(c.account.get("account") + "/" + m.get("infoId"))) out.add(info(m));
        }
        return ok("infoList", out, "timestamp", System.currentTimeMillis());
    }

    Map<String, Object> information(Call c, boolean read) throws Exception {
        auth(c);
        for (Map<String, Object> m : messagesOf(c.account)) {
            if (str(c, "infoId").equals(m.get("infoId"))) {
                if (read) readInfos.add(c.account.get("account") + "/" + m.get("infoId"));
                return read ? ok() : ok("data", info(m));
            }
        }
        throw new Reply(1004, "通知不存在");
    }

    Map<String, Object> info(Map<String, Object> m) {
        Map<String, Object> i = new LinkedHashMap<>(m);
        i.remove("to");
        return i;
    }

    // ---------------------------------------------------------------- face data

    @SuppressWarnings("unchecked")
    Map<String, Object> face(Call c) {
        return (Map<String, Object>) c.account.computeIfAbsent("face", k -> new LinkedHashMap<>(Map.of(
                "actionOfShakeHead", 0, "actionOfNod", 0, "actionOfWink", 0, "actionOfOpenMouth", 0, "auditResult", 1, "auditFailReason", "")));
    }

    Map<String, Object> submitFace(Call c) throws Exception {
        auth(c);
        Map<String, Object> f = face(c);
        if (num(f.get("auditResult")) == 2) throw new Reply(1006, "人脸数据正在审核中");
        String[][] actions = {{"uploadWinkFlag", "actionOfWink", "blink"}, {"uploadOpenMouthFlag", "actionOfOpenMouth", "mouth"},
                {"uploadNodFlag", "actionOfNod", "nod"}, {"uploadShakeHeadFlag", "actionOfShakeHead", "shake"}};
        for (String[] a : actions) {
            if (num(c.params.get(a[0])) != 1) continue;
            if (!new File(files, "oss/" + settings.get("ossBucket") + "/" + a[2] + "/" + c.account.get("account") + ".mp4").exists()) {
                throw new Reply(1007, "请先上传" + a[2] + "动作视频");
            }
            f.put(a[1], 1);
        }
        f.put("auditResult", 2);
        f.put("auditFailReason", "");
        return ok();
    }

    Map<String, Object> applyFace(Call c) throws Exception {
        auth(c);
        Map<String, Object> f = face(c);
        int type = num(c.params.get("applyType"));
        if (type != 1 && type != 2) throw new Reply(1008, "申请类型错误");
        if (str(c, "applyReason").isBlank()) throw new Reply(1008, "请填写申请原因");
        if (num(f.get("auditResult")) == 2) throw new Reply(1006, "已有申请正在审核中");
        f.put("applyType", type);
        f.put("applyReason", str(c, "applyReason"));
        f.put("previousResult", f.get("auditResult"));
        f.put("auditResult", 2);
        return ok();
    }

    Map<String, Object> cancelFaceApply(Call c) throws Exception {
        auth(c);
        Map<String, Object> f = face(c);
        if (num(f.get("auditResult")) != 2) throw new Reply(1009, "没有待审核的申请");
        f.put("auditResult", f.containsKey("previousResult") ? f.remove("previousResult") : 1);
        f.remove("applyType");
        f.remove("applyReason");
        return ok();
    }

    Map<String, Object> ossToken(Call c) throws Exception {
        auth(c);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("accessKeyId", settings.get("ossAccessKeyId"));
        d.put("accessKeySecret", settings.get("ossAccessKeySecret"));
        String token = UUID.randomUUID().toString().replace("-", "");
        d.put("token", token);
        oss.put(token, System.currentTimeMillis() + 3600_000L);
        return ok("data", d);
    }

    /** OSS PutObject with an STS token handed out by getOssUploadInfo; the object lands under files/oss/bucket/key. */
    void ossPut(HttpExchange ex, String host, String path, byte[] body) throws IOException {
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        Object until = token == null ? null : oss.get(token);
        // This stub only checks that the Authorization header contains the access key id; OSS
        // itself also verifies the signature in that header and refuses a mismatch with
        // SignatureDoesNotMatch.
        if (until == null || (long) until < System.currentTimeMillis() || !auth.contains(String.valueOf(settings.get("ossAccessKeyId")))) {
            send(ex, 403, "<Error><Code>InvalidAccessKeyId</Code></Error>".getBytes(StandardCharsets.UTF_8), "application/xml");
            return;
        }
        String bucket = host.endsWith(".aliyuncs.com") && host.split("\\.").length > 3 ? host.substring(0, host.indexOf('.')) : "";
        File f = new File(files, "oss/" + (bucket.isEmpty() ? "" : bucket + "/") + URLDecoder.decode(path, "UTF-8").replaceAll("^/+", ""));
        if (!f.getCanonicalPath().startsWith(files.getCanonicalPath())) {
            send(ex, 400, new byte[0], "text/plain");
            return;
        }
        f.getParentFile().mkdirs();
        // A Content-MD5 header is ignored here; OSS checks it against the body and refuses a
        // mismatch with InvalidDigest.
        Files.write(f.toPath(), body);
        ex.getResponseHeaders().set("ETag", "\"" + md5Hex(body).toUpperCase() + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
        ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
        send(ex, 200, new byte[0], "text/plain");
    }

    static long crc64(byte[] bytes) {
        long crc = -1L;
        for (byte b : bytes) {
            crc ^= b & 0xff;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }

    // ---------------------------------------------------------------- audit plans

    @SuppressWarnings("unchecked")
    Map<String, Object> planList(Call c) throws Exception {
        auth(c);
        List<Map<String, Object>> out = new ArrayList<>();
        String me = (String) c.account.get("account");
        for (Object o : (List<Object>) data.get("auditPlans")) {
            Map<String, Object> plan = new LinkedHashMap<>((Map<String, Object>) o);
            Object owner = plan.remove("receivedBy");
            if (owner != null && !owner.equals(me)) continue;
            plan.put("receiveFlag", owner == null ? 0 : 1);
            String key = c.params.get("keyWord") == null ? "" : str(c, "keyWord");
            if (!key.isEmpty() && !String.valueOf(plan.get("storeName")).contains(key) && !String.valueOf(plan.get("storeAddr")).contains(key)) continue;
            if (c.params.get("tskStatus") != null && num(c.params.get("tskStatus")) != num(plan.get("tskStatus"))) continue;
            if (!inList(c.params.get("tskTypList"), plan.get("tskTyp")) || !inList(c.params.get("clsIdList"), plan.get("clsId"))
                    || !inList(c.params.get("levIdList"), plan.get("levId"))) continue;
            if (c.params.get("startDate") != null && ((Number) plan.get("endDate")).longValue() < ((Number) c.params.get("startDate")).longValue()) continue;
            if (c.params.get("endDate") != null && ((Number) plan.get("startDate")).longValue() > ((Number) c.params.get("endDate")).longValue()) continue;
            if (c.params.get("receiveFlag") != null && num(c.params.get("receiveFlag")) == 1 && owner == null) continue;
            if (c.params.get("receiveFlag") != null && num(c.params.get("receiveFlag")) == 0 && owner != null) continue;
            Object lat = c.params.get("lat") != null ? c.params.get("lat") : c.params.get("mapLat");
            Object lgt = c.params.get("lgt") != null ? c.params.get("lgt") : c.params.get("mapLgt");
            if (lat != null && lgt != null) {
                plan.put("distance", (int) Math.round(distance(((Number) lat).doubleValue(), ((Number) lgt).doubleValue(),
                        ((Number) plan.get("storeLat")).doubleValue(), ((Number) plan.get("storeLgt")).doubleValue())));
            }
            out.add(plan);
        }
        out.sort((x, y) -> Long.compare(num(x.get("distance")), num(y.get("distance"))));
        int size = c.params.get("pageSize") == null ? 100 : num(c.params.get("pageSize"));
        int from = Math.min(out.size(), (Math.max(1, num(c.params.get("pageIndex"))) - 1) * size);
        return ok("data", new ArrayList<Object>(out.subList(from, Math.min(out.size(), from + size))));
    }

    static boolean inList(Object list, Object value) {
        if (!(list instanceof List) || ((List<?>) list).isEmpty()) return true;
        for (Object o : (List<?>) list) if (((Number) o).longValue() == ((Number) value).longValue()) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> claimTask(Call c, boolean receive) throws Exception {
        auth(c);
        for (Object o : (List<Object>) data.get("auditPlans")) {
            Map<String, Object> plan = (Map<String, Object>) o;
            if (num(plan.get("tskId")) != num(c.params.get("tskId"))) continue;
            Object owner = plan.get("receivedBy");
            if (receive) {
                if (owner != null) throw new Reply(1010, owner.equals(c.account.get("account")) ? "任务已领取" : "任务已被他人领取");
                plan.put("receivedBy", c.account.get("account"));
            } else {
                if (!c.account.get("account").equals(owner)) throw new Reply(1011, "未领取该任务");
                plan.remove("receivedBy");
            }
            return ok();
        }
        throw new Reply(1012, "任务不存在");
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Visiting order from the first point (the user's position): always the nearest point not yet visited. */
    @SuppressWarnings("unchecked")
    Map<String, Object> routePlan(Call c) {
        List<Object> points = (List<Object>) c.params.get("points");
        if (points == null || points.isEmpty()) throw new Reply(1013, "缺少路径点");
        List<Integer> left = new ArrayList<>();
        for (int i = 1; i < points.size(); i++) left.add(i);
        List<Object> path = new ArrayList<>();
        int cur = 0;
        while (true) {
            Map<String, Object> p = (Map<String, Object>) points.get(cur);
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("index", cur);
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("latitude", p.get("latitude"));
            point.put("longitude", p.get("longitude"));
            step.put("point", point);
            if (p.get("storeNo") != null) step.put("storeNo", p.get("storeNo"));
            path.add(step);
            if (left.isEmpty()) break;
            int best = left.get(0);
            for (int i : left) if (dist(points, cur, i) < dist(points, cur, best)) best = i;
            left.remove((Integer) best);
            cur = best;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("path", path);
        return d;
    }

    @SuppressWarnings("unchecked")
    static double dist(List<Object> points, int a, int b) {
        Map<String, Object> x = (Map<String, Object>) points.get(a), y = (Map<String, Object>) points.get(b);
        return distance(((Number) x.get("latitude")).doubleValue(), ((Number) x.get("longitude")).doubleValue(),
                ((Number) y.get("latitude")).doubleValue(), ((Number) y.get("longitude")).doubleValue());
    }

    // ---------------------------------------------------------------- files

    /** The release that the caller is offered: the gray release to the users that it lists, else the current version. */
    @SuppressWarnings("unchecked")
    Object release(Call c) {
        Map<String, Object> gray = (Map<String, Object>) data.get("grayRelease");
        return ((List<Object>) gray.get("users")).contains(c.params.get("userId")) ? gray.get("version") : data.get("version");
    }

    /** Serves the stored uploads at the URLs that the upload replies give, and each release's package at its download URL. */
    void download(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1), type = java.net.URLConnection.guessContentTypeFromName(name);
        File stored = new File(files, "md5/" + name.replaceAll("\\..*", ""));
        byte[] bytes = null;
        if (path.startsWith("/sfa/") && name.matches("[0-9a-f]{32}(\\.\\w+)?") && stored.isFile()) bytes = Files.readAllBytes(stored.toPath());
        for (Object o : new Object[]{data.get("version"), ((Map<?, ?>) data.get("grayRelease")).get("version")}) {
            Map<?, ?> v = (Map<?, ?>) o;
            if (("https://mallapi.example" + path).equals(v.get("download"))) {
                // A small package made here: a zip whose manifest names the version.
                ByteArrayOutputStream apk = new ByteArrayOutputStream();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(apk)) {
                    zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
                    zip.write(("Manifest-Version: 1.0\nVersion: " + v.get("version") + "\n").getBytes(StandardCharsets.UTF_8));
                }
                bytes = apk.toByteArray();
                type = "application/vnd.android.package-archive";
            }
        }
        if (bytes == null) {
            send(ex, 404, ("no such file: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        // A download client asks for a range first, to learn the length and whether it may resume.
        String range = String.valueOf(ex.getRequestHeaders().getFirst("Range"));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range.matches("bytes=\\d+-\\d*") && bytes.length > 0) {
            String[] r = range.substring(6).split("-", -1);
            int from = Math.min(Integer.parseInt(r[0]), bytes.length - 1);
            int to = r[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(r[1]), bytes.length - 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            send(ex, 206, java.util.Arrays.copyOfRange(bytes, from, to + 1), type == null ? "application/octet-stream" : type);
            return;
        }
        send(ex, 200, bytes, type == null ? "application/octet-stream" : type);
    }

    Map<String, Object> checkMd5List(Call c) throws Exception {
        auth(c);
        List<Object> used = new ArrayList<>();
        Object list = c.params.get("md5List");
        if (list instanceof List) for (Object md5 : (List<?>) list) {
            if (md5 != null && new File(files, "md5/" + md5).exists()) used.add(md5);
        }
        return ok("data", used);
    }

    /** Stores an uploaded picture by its md5. The checked uploads refuse a wrong md5 and answer 3000 for a picture already used. */
    Map<String, Object> upload(Call c) throws Exception {
        auth(c);
        if (c.files.isEmpty()) throw new Reply(1014, "缺少上传文件");
        String field = c.files.keySet().iterator().next();
        byte[] bytes = c.files.get(field);
        String md5 = md5Hex(bytes);
        String given = c.params.get("md5") == null ? null : str(c, "md5").replace("&SKU", "");
        boolean checked = !c.path.contains("withoutCheckMd5") && !c.path.endsWith("uploadAvatarImg");
        if (checked && given != null && !given.equalsIgnoreCase(md5)) throw new Reply(1015, "文件校验失败，请重新上传");
        File stored = new File(files, "md5/" + md5);
        boolean repeated = stored.exists();
        stored.getParentFile().mkdirs();
        String name = c.fileNames.get(field);
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        if (!repeated) Files.write(stored.toPath(), bytes);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("fileName", md5 + ext);
        d.put("filePath", "https://mallapi.example/sfa/sfa-file/files/" + md5 + ext);
        Map<String, Object> ai = new LinkedHashMap<>();
        java.awt.image.BufferedImage image = null;
        try {
            image = ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        } catch (Exception ignored) {
        }
        ai.put("is_moire", judged(image, "moire") ? 1 : 0);
        ai.put("is_face_det", image != null && c.path.contains("Face") && !judged(image, "noFace") ? 1 : 0);
        d.put("aiResponse", ai);
        if (checked && repeated) {
            Map<String, Object> r = envelope(3000, "该图片已上传过");
            r.put("data", d);
            return r;
        }
        return ok("data", d);
    }

    /** The AI checks' verdict comes from the data: a picture whose centre is within 32 a channel of a colour listed under aiIdentify's check. */
    @SuppressWarnings("unchecked")
    boolean judged(java.awt.image.BufferedImage image, String check) {
        if (image == null) return false;
        int rgb = image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
        for (Object colour : (List<Object>) ((Map<String, Object>) data.get("aiIdentify")).get(check)) {
            int listed = Integer.parseInt(((String) colour).substring(1), 16);
            boolean near = true;
            for (int shift = 0; shift < 24; shift += 8) near &= Math.abs((rgb >> shift & 0xff) - (listed >> shift & 0xff)) <= 32;
            if (near) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- scan and relations

    @SuppressWarnings("unchecked")
    Map<String, Object> scanService(Call c) throws Exception {
        auth(c);
        String message = str(c, "message");
        Map<String, Object> codes = (Map<String, Object>) data.get("scanCodes");
        Map<String, Object> known = (Map<String, Object>) codes.get(message);
        String type;
        Object result;
        if (known != null) {
            type = (String) known.get("type");
            result = known.get("result");
        } else if (message.matches("(?i)https?://.+")) {
            type = "HTTP";
            result = Map.of("url", message);
        } else {
            type = "TEXT";
            result = Map.of("text", "无法识别的二维码：" + message);
        }
        return ok("type", type, "result", Json.write(result));
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> regions(Call c) {
        Object pid = c.params.get("pid");
        List<Object> out = new ArrayList<>();
        for (Object o : (List<Object>) data.get("regions")) {
            Map<String, Object> r = (Map<String, Object>) o;
            if (pid == null ? r.get("pid") == null : String.valueOf(pid).equals(r.get("pid"))) {
                Map<String, Object> area = new LinkedHashMap<>(r);
                area.remove("lat");
                area.remove("lng");
                area.put("dname", area.remove("name"));
                out.add(area);
            }
        }
        return ok("lists", out);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> nearestRegion(Call c) {
        Map<String, Object> best = null;
        double lat = ((Number) c.params.get("latitude")).doubleValue(), lng = ((Number) c.params.get("longitude")).doubleValue();
        for (Object o : (List<Object>) data.get("regions")) {
            Map<String, Object> r = (Map<String, Object>) o;
            if (r.get("lat") == null) continue;
            if (best == null || distance(lat, lng, ((Number) r.get("lat")).doubleValue(), ((Number) r.get("lng")).doubleValue())
                    < distance(lat, lng, ((Number) best.get("lat")).doubleValue(), ((Number) best.get("lng")).doubleValue())) best = r;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        for (Map<String, Object> r = best; r != null; r = regionById(r.get("pid"))) d.put(String.valueOf(r.get("type")), r.get("name"));
        return d;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> regionById(Object id) {
        if (id == null) return null;
        for (Object o : (List<Object>) data.get("regions")) if (id.equals(((Map<String, Object>) o).get("dcode"))) return (Map<String, Object>) o;
        return null;
    }

    // ---------------------------------------------------------------- HR person info

    /** Dictionaries, and the caller's addresses, credentials, languages and work experience, kept in memory. */
    @SuppressWarnings("unchecked")
    Map<String, Object> personInfo(Call c, String tail) throws Exception {
        Map<String, Object> hr = (Map<String, Object>) data.get("hr"), remarks = (Map<String, Object>) hr.get("remarks");
        if (tail.equals("getDictInfo")) {
            List<Object> names = (List<Object>) ((Map<String, Object>) hr.get("dicts")).get(str(c, "dictCode")), items = new ArrayList<>();
            if (names == null) throw new Reply(1004, "字典不存在");
            for (int i = 0; i < names.size(); i++) items.add(Map.of("dictCode", String.valueOf(i + 1), "dictName", names.get(i)));
            return ok("itemList", items);
        }
        auth(c);
        Map<String, Object> person = (Map<String, Object>) ((Map<String, Object>) hr.get("people")).computeIfAbsent((String) c.account.get("account"), k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String list : new String[]{"credentials", "skills", "experiences", "addressInfo"}) m.put(list, new ArrayList<>());
            for (int type = 1; type <= 4; type++) ((List<Object>) m.get("addressInfo")).add(new LinkedHashMap<>(Map.of("addressType", type)));
            return m;
        });
        switch (tail) {
            case "saveBaseInfo":
                person.put("baseInfo", c.params.get("baseInfo"));
                return ok("responseMsg", "保存成功");
            case "getAddressInfo":
                return ok("addressInfo", person.get("addressInfo"));
            case "saveOtherAddress":
                person.put("addressInfo", c.params.get("addressInfo"));
                return ok("responseMsg", "保存成功");
            case "getCredentialsInfo":
            case "getLanguageSkillsInfo":
            case "getWorkExperienceInfo": {
                String list = tail.equals("getCredentialsInfo") ? "credentials" : tail.equals("getWorkExperienceInfo") ? "experiences" : "skills";
                return ok(list, person.get(list), "remarks", remarks.get(list));
            }
            case "saveOrUpdateCredentials":
                return upsert(c, (List<Object>) person.get("credentials"), "credentialId");
            case "saveOrUpdateLanguageSkills":
                return upsert(c, (List<Object>) person.get("skills"), "languageId");
            case "saveOrUpdateWorkExperience":
                return upsert(c, (List<Object>) person.get("experiences"), "experienceId");
            case "deleteCredentialsOrLanguage": {
                boolean credential = num(c.params.get("type")) == 1;
                int id = num(c.params.get("id"));
                if (!((List<Object>) person.get(credential ? "credentials" : "skills")).removeIf(o -> num(((Map<String, Object>) o).get(credential ? "credentialId" : "languageId")) == id)) {
                    throw new Reply(1005, "记录不存在");
                }
                return ok("responseMsg", "删除成功");
            }
        }
        return null;
    }

    /** Adds the record with the next id when it has none, else replaces the one with its id. */
    @SuppressWarnings("unchecked")
    Map<String, Object> upsert(Call c, List<Object> list, String idKey) {
        Map<String, Object> item = new LinkedHashMap<>(c.params);
        item.remove("token");
        int index = -1, max = 0;
        for (int i = 0; i < list.size(); i++) {
            int id = num(((Map<String, Object>) list.get(i)).get(idKey));
            if (item.get(idKey) != null && id == num(item.get(idKey))) index = i;
            max = Math.max(max, id);
        }
        if (item.get(idKey) == null) {
            item.put(idKey, max + 1);
            list.add(item);
        } else if (index < 0) {
            throw new Reply(1005, "记录不存在");
        } else {
            list.set(index, item);
        }
        return ok("responseMsg", "保存成功");
    }

    Map<String, Object> scanAuth(Call c) throws Exception {
        auth(c);
        Map<String, Object> scanned = accounts.get(str(c, "scannedUserId"));
        Map<String, Object> d = new LinkedHashMap<>();
        if (!Boolean.TRUE.equals(c.account.get("instructor"))) {
            d.put("code", 2);
            d.put("name", "您不是教导员，没有扫码绑定的权限");
        } else if (scanned == null) {
            d.put("code", 2);
            d.put("name", "被扫码人不存在");
        } else {
            d.put("code", 1);
            d.put("name", scanned.get("realName"));
            d.put("position", scanned.get("position"));
        }
        return ok("data", d);
    }

    Map<String, Object> haveRelation(Call c) throws Exception {
        auth(c);
        String owner = relations.get(str(c, "scannedUserId"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("code", owner == null ? 1 : owner.equals(c.account.get("account")) ? 3 : 2);
        if (owner != null) d.put("name", accounts.get(owner) == null ? owner : accounts.get(owner).get("realName"));
        return ok("data", d);
    }

    Map<String, Object> record(Call c, String kind) {
        Map<String, Object> r = new LinkedHashMap<>(c.params);
        r.remove("token");
        r.put("kind", kind);
        r.put("account", c.account.get("account"));
        r.put("time", System.currentTimeMillis());
        return r;
    }

    // ---------------------------------------------------------------- envelope and crypto

    static Map<String, Object> envelope(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("responseCode", code);
        r.put("responseMsg", msg);
        r.put("isSuccess", code == 0);
        r.put("currDate", System.currentTimeMillis());
        return r;
    }

    static Map<String, Object> ok(Object... fields) {
        Map<String, Object> r = envelope(0, "成功");
        for (int i = 0; i + 1 < fields.length; i += 2) r.put((String) fields[i], fields[i + 1]);
        return r;
    }

    static String str(Call c, String key) {
        Object v = c.params.get(key);
        if (v == null) throw new Reply(1003, "缺少参数" + key);
        return String.valueOf(v);
    }

    static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : o == null ? 0 : Integer.parseInt(String.valueOf(o));
    }

    String aesEncode(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(((String) settings.get("aesKey")).getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    String aesDecode(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(((String) settings.get("aesKey")).getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String desDecrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    byte[] hmac(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(((String) settings.get("tokenSecret")).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    static String b64url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5Hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md5(bytes)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---------------------------------------------------------------- JSON

    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw new IllegalArgumentException("trailing text at " + j.i);
            return v;
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        Object value() {
            ws();
            char ch = s.charAt(i);
            if (ch == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    i++;
                    m.put(k, value());
                    ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (ch == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (ch == '"') return string();
            if (s.startsWith("true", i)) {
                i += 4;
                return true;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return false;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw new IllegalArgumentException("bad JSON at " + st);
            if (n.contains(".") || n.contains("e") || n.contains("E")) return Double.parseDouble(n);
            long l = Long.parseLong(n);
            return l == (int) l ? (Object) (int) l : (Object) l;
        }

        String string() {
            StringBuilder sb = new StringBuilder();
            i++;
            while (true) {
                char ch = s.charAt(i++);
                if (ch == '"') return sb.toString();
                if (ch != '\\') {
                    sb.append(ch);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e);
                }
            }
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(v, sb);
            return sb.toString();
        }

        @SuppressWarnings("unchecked")
        static void write(Object v, StringBuilder sb) {
            if (v == null) sb.append("null");
            else if (v instanceof String) {
                sb.append('"');
                for (char ch : ((String) v).toCharArray()) {
                    if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
                    else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
                    else sb.append(ch);
                }
                sb.append('"');
            } else if (v instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    write(e.getKey(), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (v instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object o : (List<Object>) v) {
                    if (!first) sb.append(',');
                    first = false;
                    write(o, sb);
                }
                sb.append(']');
            } else if (v instanceof Double && ((Double) v) == Math.rint((Double) v) && !((Double) v).isInfinite()) {
                sb.append(((Double) v).longValue());
            } else sb.append(v);
        }
    }
}
