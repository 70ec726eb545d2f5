/*
 * Verifies an SHA-256 RSA signature over a UTF-8 string, using a Base64 X.509-encoded public key.
 * It returns false when the signature or key is null, or when a checked exception is thrown while
 * checking. Runtime exceptions propagate to the caller.
 */
package com.dj.game.handle;

import com.dj.tools.utils.DJ_Log;
import com.huawei.hms.support.log.common.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class CipherUtil {
	//publicKey华为公钥
	public static boolean doCheck(String content, String sign, String publicKey) {
		if (sign == null) {
            return false;
        }
		if (publicKey == null) {
            return false;
        }
		DJ_Log.d("---publicKey:"+publicKey);
        try {
            KeyFactory keyFactory = null;
            PublicKey key = null;
            Signature signature = null;
            byte[] encodedKey = Base64.decode(publicKey);
            keyFactory = KeyFactory.getInstance("RSA");
            key = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            signature = Signature.getInstance("SHA256WithRSA");
            signature.initVerify(key);
            // content is not null-checked, so a null content throws NullPointerException here,
            // which the RuntimeException branch rethrows instead of returning false.
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(sign));
        } catch (RuntimeException e) {
        	throw e;
        } catch (Exception e) {
            // Checked failures such as an unknown algorithm, an invalid key spec or a
            // SignatureException are reported as a failed verification.
            e.printStackTrace();
            return false;
        }
	}
	
}
