/*
 * Round-trips text through AESEncopty with a 16-character key and with named keys. Checks that
 * tampered ciphertext is refused and that a 5-character key yields a message instead of
 * ciphertext.
 */
package com.auto.framework.utils.enc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import org.junit.Test;

public class AESEncoptyTest {

	private static final String KEY = "1211121122143345";
	private static final String TEXT = "HEllo 你好";

	@Test
	public void textComesBackWithAKeyOrTheDefault() throws Exception {
		assertEquals(TEXT, AESEncopty.runDecode(AESEncopty.runEncode(TEXT, KEY), KEY));
		// The key word default is matched regardless of case.
		assertEquals(TEXT, AESEncopty.runDecode(AESEncopty.runEncode(TEXT, "default"), "DEFAULT"));
		assertEquals(TEXT, AESEncopty.runDecode(AESEncopty.runEncode(TEXT, "sys"), "sys"));

		String first = AESEncopty.runEncode(TEXT, KEY);
		String second = AESEncopty.runEncode(TEXT, KEY);
		// Encrypting the same text twice gives different output, yet each one decrypts.
		assertNotEquals(first, second);
		assertEquals(TEXT, AESEncopty.runDecode(second, KEY));
	}

	@Test
	public void keyOfAnotherLengthGivesTheLengthText() throws Exception {
		// A 5-character key is refused with this length text by encode and decode alike.
		assertEquals("encodeKey{short} length is:5", AESEncopty.runEncode(TEXT, "short"));
		assertEquals("encodeKey{short} length is:5", AESEncopty.runDecode("AAAA", "short"));
	}

	@Test
	public void changedCiphertextIsRefused() throws Exception {
		byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
		byte[] data = AESEncopty.encrypt(TEXT.getBytes(StandardCharsets.UTF_8), key);
		// Flipping one bit must make decrypt throw rather than return altered bytes.
		data[14] ^= 1;
		try {
			AESEncopty.decrypt(data, key);
			fail("a changed byte must not decrypt");
		} catch (GeneralSecurityException expected) {
		}
	}

	@Test
	public void ecbGivesTheBytesBack() throws Exception {
		byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
		byte[] data = TEXT.getBytes(StandardCharsets.UTF_8);
		byte[] encrypted = AESEncopty.encrypt(data, key, "AES/ECB/PKCS5Padding");
		// The 12 UTF-8 bytes, 6 for HEllo plus a space and 3 for each Chinese character, pad to
		// one 16-byte block.
		assertEquals(16, encrypted.length);
		assertArrayEquals(data, AESEncopty.decrypt(encrypted, key, "AES/ECB/PKCS5Padding"));
	}
}
