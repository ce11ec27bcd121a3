/*
 * Builds a signed session cookie string from a cached account record or from raw values, and reads
 * such cookies back out of response headers. createRecordCookie and buildCookie both turn their
 * input into bytes and hand off to createCookie. createCookie combines CRC32 checksums of those
 * bytes and of the expected path with a digest of the token, encrypts the result through
 * RsaCrypto, and appends the URL-encoded token and ciphertext after tokenKey. On the read side,
 * loadSessionCookies and loadDataCookie split each header with parseCookieMap, and
 * loadSessionCookies also decrypts the secret and checks it with parseSignedValue. Both loaders
 * install a fresh default CookieHandler and clear its store.
 */
package app.auth.session;

import android.content.Context;
import android.text.TextUtils;

import app.error.AuthException;
import app.sync.CacheRecord;
import priberen.galnonix.device.DigestUtils;
import http.ResponseHeaders;
import sdk.app.core.host.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookieUtils {

	/**
	 * Name under which createCookie emits the token and under which the loaders find it in parsed
	 * headers; in the map returned by loadSessionCookies it holds the decoded token.
	 */
	public static final String tokenKey = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	/**
	 * Name of the cookie carrying the encrypted secret; loadSessionCookies needs this cookie and
	 * tokenKey before it tries to decrypt.
	 */
	public static final String userKey = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);
	/**
	 * Name of the data cookie; both loaders replace its value with the URL-decoded form before
	 * they return.
	 */
	public static final String dataKey = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	/**
	 * Never read from headers; loadSessionCookies fills it with the digits-only field recovered by
	 * parseSignedValue.
	 */
	public static final String timestampKey = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	static {
		// The results of these two calls are not stored anywhere.
		StringDecoder.decode(
				new byte[]{},
				new byte[]{}
		);
		StringDecoder.decode(
				new byte[]{},
				new byte[]{}
		);
	}


	/**
	 * Takes key, token and expected path from the record through SessionHelper, which returns null
	 * unless the record's priority is 1. Such a record therefore fails the emptiness check below
	 * with AuthException. The path argument, not the record's own path, becomes the checksummed
	 * bytes.
	 */
	public static String createRecordCookie(Context context, CacheRecord record,
									  String path) throws AuthException {

    	// A missing record raises an exception, while createCookie reports its own failures by
    	// returning null, so callers of this method must handle both.
    	if (record == null) {
        	throw new AuthException(StringDecoder.decode(
					new byte[]{},
					new byte[]{}
			));
		}
        String publicKey = SessionHelper.getExtra(record);
        String token = SessionHelper.getSignature(record);
        String expectedPath = SessionHelper.getPath(record);

        if (TextUtils.isEmpty(publicKey) ||
            TextUtils.isEmpty(token) ||
            TextUtils.isEmpty(expectedPath)) {
            throw new AuthException(StringDecoder.decode(
					new byte[]{},
					new byte[]{}
			));
		}
		// The bytes use an explicitly named charset, whereas buildCookie uses the platform
		// default.
		final byte[] pathBytes = path.getBytes(Charset.forName(StringDecoder.decode(
				new byte[]{},
				new byte[]{}
		)));

		return createCookie(context, publicKey, token, expectedPath, pathBytes);
	}

	/**
	 * Takes key, token and path directly and checksums cookieValue itself. When isEncoded is true
	 * the value is URL-decoded first; if that charset is unsupported the exception is caught and
	 * the still-encoded value is used.
	 */
	public static String buildCookie(Context context, String publicKey, String token,
									  String expectedPath, String cookieValue,
									  boolean isEncoded) throws AuthException {
		if (isEncoded) {
			try {
				cookieValue = URLDecoder.decode(cookieValue, StringDecoder.decode(
						new byte[]{},
						new byte[]{}
				));
			} catch (UnsupportedEncodingException e) {
			}
		}
		return createCookie(context, publicKey, token, expectedPath, cookieValue.getBytes());
	}

	// The token is sent URL-encoded together with an RSA-encrypted value built from
	// the checksums of the cookie bytes and the path and from a digest of the token.
	public static String createCookie(Context context, String publicKey, String token,
									   String expectedPath, byte[] cookieBytes)
			throws AuthException {
		// A missing token or path gives null rather than an exception; a missing key also ends in
		// null, at the encryption step.
		if (TextUtils.isEmpty(token) || TextUtils.isEmpty(expectedPath)) {
			return null;
		}
		long crc32 = CrcUtils.crc32(cookieBytes);
		// A negative checksum is treated as a failure and raises AuthException.
		if (crc32 < 0) {
			throw new AuthException(StringDecoder.decode(
					new byte[]{},
					new byte[]{}
			));
		}

		final String hash = DigestUtils.digestString(token);
		if (hash == null) {
			throw new AuthException(StringDecoder.decode(
					new byte[]{},
					new byte[]{}
			));
		}
		// Checksums the expected path with the platform default charset, so the cookie checksum
		// and the path checksum can be computed from differently encoded bytes.
		long keyCrc = CrcUtils.crc32(expectedPath.getBytes());
		if (keyCrc < 0) {
			throw new AuthException(StringDecoder.decode(
					new byte[]{},
					new byte[]{}
			));
		}
		// XOR folds both checksums into one number, so a change to either the cookie bytes or the
		// path changes it; for example, 10 ^ 6 gives 12 (1010 ^ 0110 = 1100). The number and the
		// token digest are placed between decoded separators.
		String plainText = (StringDecoder.decode(
				new byte[]{},
				new byte[]{}
		) + (crc32 ^ keyCrc) + StringDecoder.decode(
				new byte[]{},
				new byte[]{}
		) + hash);

		// If the key is malformed or encryption fails, the result is null and this method also
		// returns null.
		final String secret = RsaCrypto.encryptWithPublicKey(plainText, publicKey);

		if ( secret == null ) {
			return null;
		}

		String encodedToken = null;
		String encodedSecret = null;
		// URL-encoding turns characters such as '+', '/' and '=' in the Base64 ciphertext into
		// percent escapes, so they cannot clash with cookie syntax.
		try {
			encodedToken = URLEncoder.encode(token, StringDecoder.decode(
					new byte[]{},
					new byte[]{}
			));
			encodedSecret = URLEncoder.encode(secret, StringDecoder.decode(
					new byte[]{},
					new byte[]{}
			));
		} catch (UnsupportedEncodingException e) {
			return null;
		}
		if (TextUtils.isEmpty(encodedToken) ||
				TextUtils.isEmpty(encodedSecret)) {
			return null;
		}

		// The output is tokenKey, a decoded separator, the encoded token, three more decoded
		// pieces, and finally the encoded secret.
		return tokenKey + StringDecoder.decode(
				new byte[]{},
				new byte[]{}
		)
				+ encodedToken + StringDecoder.decode(
				new byte[]{},
				new byte[]{}
		) + StringDecoder.decode(
				new byte[]{},
				new byte[]{}
		) + StringDecoder.decode(
				new byte[]{},
				new byte[]{}
		) + encodedSecret;
	}



	// Returns the decoded token and the numeric part when the hash in the signed value matches the token.
	public static String[] parseSignedValue(String secret, String encodedStoredToken) {

		// String.split treats the decoded separator as a regular expression; fewer than two fields
		// means the value is not in the expected form, and any fields after the second are
		// ignored.
		final String[] split = secret.split(StringDecoder.decode(
				new byte[]{},
				new byte[]{}
		));
		if (split == null || split.length < 2) {
			return null;
		}

		String checkHash = split[0];
		String checkToken = split[1];


		String token;
		try {
			// A null encodedStoredToken makes URLDecoder throw; the broad catch turns that, and
			// any bad escape, into null.
			token = URLDecoder.decode(encodedStoredToken, StringDecoder
					.decode(
					new byte[]{},
					new byte[]{}
			));
		}
		catch (Exception e) {
			return null;
		}
		if (TextUtils.isEmpty(token)) {
			return null;
		}
		// If the digest is null, equals returns false, so the value is rejected.
		if (checkHash.equals(DigestUtils.digestString(token)) &&
				TextUtils.isDigitsOnly(checkToken)) {
			return new String [] { token, checkToken };
		}
		return null;
	}


	/**
	 * Scans every header with the decoded name for the three named cookies; if the same name
	 * appears again in a later header, the later value replaces the earlier one.
	 */
	public static Map<String, String> loadSessionCookies(ResponseHeaders responseMetaData,
														 String signer)
	{
		Map<String, String> cookies = new HashMap<String, String>();
		if (responseMetaData != null) {
			final List<String> headers = responseMetaData.getHeaders(StringDecoder.decode(
					new byte[]{},
					new byte[]{}
			));
			if (headers != null) {
				for (String value : headers) {
					if (!TextUtils.isEmpty(value)) {
						final Map<String, String> map = parseCookieMap(value);
						final String token = map.get(tokenKey);
						final String secret = map.get(userKey);
						final String encodedData = map.get(dataKey);
						if (!TextUtils.isEmpty(token)) {
							cookies.put(tokenKey, token);
						}
						if (!TextUtils.isEmpty(secret)) {
							cookies.put(userKey, secret);
						}
						if (!TextUtils.isEmpty(encodedData)) {
							cookies.put(dataKey, encodedData);
						}
					}
				}
			}
		}

		// This runs on every call, even when no cookies were found: it replaces the process-wide
		// default CookieHandler and empties its store.
		final CookieManager cookieManager = new CookieManager();
		CookieHandler.setDefault(cookieManager);
		cookieManager.getCookieStore().removeAll();

		String storedSecret = cookies.get(userKey);
		String storedToken = cookies.get(tokenKey);
		final String encodedData = cookies.get(dataKey);
		// The data value is decoded in place; if the charset is unsupported it stays encoded and
		// the method carries on.
		if (encodedData != null) {
			try {
				cookies.put(dataKey, URLDecoder.decode(encodedData, StringDecoder
						.decode(
						new byte[]{},
						new byte[]{}
				)));
			} catch (UnsupportedEncodingException e) {
			}
		}

		// Without both token and secret, the method returns whatever was collected (possibly only
		// the data cookie) with no timestamp, or null when nothing was found.
		if (cookies.get(tokenKey) == null || cookies.get(userKey) == null) {
			return cookies.size() == 0 ? null : cookies;
		}
		try {
			storedSecret = URLDecoder.decode(storedSecret, StringDecoder
					.decode(
					new byte[]{},
					new byte[]{}
			));
		} catch (UnsupportedEncodingException e) {
			return null;
		}

		// signer is the Base64 public key passed to RsaCrypto; a null result means the key or the
		// ciphertext was unusable.
		final String secret = RsaCrypto.decryptWithPublicKey(storedSecret, signer);

		if (secret == null) {
			return null;
		}
		// storedToken is still URL-encoded here; parseSignedValue decodes it and checks the
		// decoded token against the hash from the secret.
		String[] splits = parseSignedValue(secret, storedToken);
		if (splits == null) {
			return null;
		}
		// On success the token entry is overwritten with its decoded form; for example, a header
		// token "a%2Bb" becomes "a+b".
		cookies.put(timestampKey, splits[1]);
		cookies.put(tokenKey, splits[0]);
		return cookies;
	}

	/**
	 * Uses the same header scan as loadSessionCookies but keeps only dataKey. It returns a
	 * one-entry map holding the decoded value, or null when there is no data cookie or decoding
	 * fails.
	 */
	public static Map<String, String> loadDataCookie(ResponseHeaders responseMetaData)
	{
		Map<String, String> cookies;
		cookies = new HashMap<String, String>();
		if (responseMetaData != null) {
			final List<String> headers = responseMetaData.getHeaders(StringDecoder.decode(
					new byte[]{},
					new byte[]{}
			));
			if (headers != null) {
				for (String value : headers) {
					if (!TextUtils.isEmpty(value)) {
						final Map<String, String> map = parseCookieMap(value);
						final String encodedData = map.get(dataKey);
						if (!TextUtils.isEmpty(encodedData)) {
							cookies.put(dataKey, encodedData);
						}
					}
				}
			}
		}
		// Like loadSessionCookies, this resets the process-wide default cookie store as a side
		// effect.
		final CookieManager cookieManager = new CookieManager();
		CookieHandler.setDefault(cookieManager);
		cookieManager.getCookieStore().removeAll();
		final String encodedData = cookies.get(dataKey);
		if (encodedData != null) {
			try {
				cookies.put(dataKey, URLDecoder.decode(encodedData, StringDecoder
						.decode(
						new byte[]{},
						new byte[]{}
				)));
			} catch (UnsupportedEncodingException e) {
				return null;
			}
			return cookies;
		}
		return null;
	}


	/**
	 * Splits the header into pieces on one decoded separator, then each piece on another. A piece
	 * that yields anything but two parts is dropped, and a repeated key keeps its last value.
	 * String.split drops trailing empty strings, so a piece that ends in the separator gives one
	 * part and is lost. Empty input or any exception gives an immutable empty map.
	 */
	public static Map<String, String> parseCookieMap(String cookieKey)
	{
		if (TextUtils.isEmpty(cookieKey)) {
			return Collections.emptyMap();
		}
		try {
			String[] splits = cookieKey.split(StringDecoder.decode(
					new byte[]{},
					new byte[]{}
			));
			Map<String, String> map = new HashMap<String, String>();
			for (int i = 0; i < splits.length; i++) {
				final String split = splits[i];
				if (!TextUtils.isEmpty(split)) {
					String [] keyValue = split.split(StringDecoder.decode(
							new byte[]{},
							new byte[]{}
					));
					if (keyValue != null && keyValue.length == 2) {
						map.put(keyValue [0], keyValue[1]);
					}
				}
			}
			return map;
		}
		catch (Exception e) {
			return Collections.emptyMap();
		}
	}
}
