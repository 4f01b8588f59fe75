package com.app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.http.conn.CryptoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlowfishCipherTest {
	@Test
	public void roundTripsEveryLengthAroundTheBlockSize() {
		CryptoHelper crypto = new CryptoHelper();
		for (int len = 1; len <= 17; len++) {
			byte[] plain = new byte[len];
			for (int i = 0; i < len; i++) {
				plain[i] = (byte) (i * 37 + len);
			}
			byte[] sealed = crypto.process(plain.clone(), "userKey", true);
			assertEquals(0, sealed.length % 8);
			assertArrayEquals(plain, crypto.process(sealed, "userKey", false));
		}
	}

	@Test
	public void wrongKeyOrDamagedDataFailsTheChecksum() {
		byte[] plain = "tc_service=260&mobile=13800000000".getBytes(StandardCharsets.US_ASCII);
		byte[] sealed = new BlowfishCipher("right").encrypt(plain);
		assertNull(new BlowfishCipher("wrong").decrypt(sealed.clone()));
		byte[] damaged = sealed.clone();
		damaged[damaged.length - 9] ^= 1;
		assertNull(new BlowfishCipher("right").decrypt(damaged));
	}

	@Test
	public void blocksAreStandardBlowfishInCbcModeWithAZeroIv() throws Exception {
		byte[] plain = "0123456789abcdefXYZ".getBytes(StandardCharsets.US_ASCII);
		byte[] sealed = new BlowfishCipher("secret key").encrypt(plain);
		// The 8-byte header (length and checksum) stays in clear; the padded data follows.
		byte[] padded = new byte[sealed.length - 8];
		System.arraycopy(plain, 0, padded, 0, plain.length);
		Arrays.fill(padded, plain.length, padded.length, (byte) (sealed.length - plain.length));
		Cipher reference = Cipher.getInstance("Blowfish/CBC/NoPadding");
		reference.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("secret key".getBytes(StandardCharsets.US_ASCII), "Blowfish"),
				new IvParameterSpec(new byte[8]));
		assertArrayEquals(reference.doFinal(padded), Arrays.copyOfRange(sealed, 8, sealed.length));
	}
}
