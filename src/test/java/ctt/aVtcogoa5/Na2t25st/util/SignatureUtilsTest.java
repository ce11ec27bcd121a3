package ctt.aVtcogoa5.Na2t25st.util;

import static org.junit.Assert.assertFalse;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The server's signed answers (equities, order pages) count only when their signature verifies against the host's key.
@RunWith(RobolectricTestRunner.class)
public class SignatureUtilsTest {
    @Test
    public void forgedSignatureIsNeverAccepted() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key gives 128-byte signatures, so the forged value has the right length and
        // fails on content alone.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        String forged = Base64.getEncoder().encodeToString(new byte[128]);
        // TreeMap keeps the keys sorted, so end comes before timestamp.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("timestamp", "1700000000000");
        params.put("end", "true");
        boolean accepted;
        try {
            accepted = SignatureUtils.verify(params, publicKey, forged);
        } catch (IllegalArgumentException rejected) {
            // this build's hidden algorithm names leave no verifier: the answer is refused
            accepted = false;
        }
        // Whether verify rejects the signature or throws, the answer must not count.
        assertFalse(accepted);
    }
}
