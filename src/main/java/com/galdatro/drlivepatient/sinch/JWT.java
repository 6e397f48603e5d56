/*
 * Builds the token in three steps. First come a JSON header and payload. Next, a signing key is
 * the HMAC-SHA256 of the UTC day string under the decoded secret. Last, the signature is an
 * HMAC-SHA256 under that key over the base64url header and payload, joined by a dot. The header's
 * kid and the derived key both take the same day value, so they always agree.
 */
package com.galdatro.drlivepatient.sinch;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The registration token for the calling service: an HS256 JWT for one user of the application.
 * It is signed with a key derived from the application secret (base64) and today's UTC date,
 * and lasts ten minutes.
 */
public class JWT {

    private static final long VALIDITY_SECONDS = 600;

    public static String create(String applicationKey, String applicationSecret, String userId) {
        try {
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            // UTC, so the day in kid and in the key does not depend on the device's time zone.
            dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String day = dayFormat.format(new Date());
            // Seconds, as iat and exp use; for example, iat 1000 gives exp 1600.
            long now = System.currentTimeMillis() / 1000;

            JSONObject header = new JSONObject();
            header.put("alg", "HS256");
            header.put("typ", "JWT");
            header.put("kid", "hkdfv1-" + day);

            String issuer = "//rtc.sinch.com/applications/" + applicationKey;
            JSONObject payload = new JSONObject();
            payload.put("iss", issuer);
            payload.put("sub", issuer + "/users/" + userId);
            payload.put("iat", now);
            payload.put("exp", now + VALIDITY_SECONDS);
            // A fresh random nonce makes two tokens created in the same second differ.
            payload.put("nonce", UUID.randomUUID().toString());

            byte[] signingKey = hmacSha256(Base64.decode(applicationSecret, Base64.DEFAULT), day);
            String content = encode(header.toString().getBytes(StandardCharsets.UTF_8)) + "." + encode(payload.toString().getBytes(StandardCharsets.UTF_8));
            return content + "." + encode(hmacSha256(signingKey, content));
        } catch (JSONException | GeneralSecurityException e) {
            // Checked exceptions become unchecked, so callers need no try block. Base64.decode
            // throws IllegalArgumentException on a malformed secret, and that is not caught here.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmacSha256(byte[] key, String data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(byte[] bytes) {
        // URL-safe, unpadded base64 on one line, as each JWT part needs. A 32-byte HMAC becomes 43
        // characters instead of 44 with padding.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
