/*
 * Static hashing helpers for request signing. One returns a lowercase hex digest of raw bytes, the
 * other a keyed MAC over a UTF-8 string. Both take their algorithm from decoded names and rethrow
 * lookup or key failures as the SDK's checked exception, with the cause's message appended.
 */
package app.cloud.model;

import shared.text.StringDecoder;

import app.codec.Base64Codec;

import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.util.codec.Base64DecryptKt;

public class CloudSigner
{
    public static final Charset utf8Charset = StandardCharsets.UTF_8;

    public static String sha256Hex(byte[] signStr)
            throws TencentCloudSDKException
    {
        MessageDigest messageDigest;

        try {
            messageDigest = MessageDigest.getInstance(Base64DecryptKt.decryptBase64(new byte[] {}, 14));
        } catch (NoSuchAlgorithmException e) {
            throw new TencentCloudSDKException(StringDecoder.decode(new byte[] {}, 63) + e.getMessage());
        }

        // Lowercasing makes the hex output the same whatever letter case toHex produces.
        return Base64Codec.toHex(messageDigest.digest(signStr)).toLowerCase();
    }

    public static byte[] hmacSha256(byte[] signKey, String msg)
            throws TencentCloudSDKException
    {
        Mac mac;
        SecretKeySpec sk;

        try {
            mac = Mac.getInstance(StringDecoder.decode(new byte[] {}, 171));
        } catch (NoSuchAlgorithmException e) {
            throw new TencentCloudSDKException(StringDecoder.decode(new byte[] {}, 191) + e.getMessage());
        }

        // The key spec takes its algorithm name from the Mac itself, so the key and the Mac always
        // agree.
        sk = new SecretKeySpec(signKey, mac.getAlgorithm());

        try {
            mac.init(sk);
        } catch (InvalidKeyException e) {
            throw new TencentCloudSDKException(e.getClass().getName() + StringDecoder.decode(new byte[] {}, 62) + e.getMessage());
        }

        // The message is encoded as UTF-8 before hashing, so non-ASCII text gives the same MAC
        // regardless of the platform's default charset.
        return mac.doFinal(msg.getBytes(utf8Charset));
    }

}
