/*
 * Encrypts strings with an XXTEA-style cipher and returns Base64 text. encodeWithKey converts the
 * text and the key to UTF-8. encrypt packs the data into little-endian ints with the byte length
 * appended as an extra word. It then runs xteaRounds with the key words and unpacks every int back
 * into bytes.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class XxteaCipher {

	public static String encodeWithKey(String str,String keyStr){
		byte[] encodeStr = null; 
		try {
			encodeStr = encrypt(str.getBytes("UTF-8"), keyStr.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return new Base64Encoder().encode(encodeStr);
	}

	public static byte[] encrypt(byte[] data, byte[] key) {
		// Empty input is returned unchanged; for example, 5 data bytes become 2 ints plus a length
		// word, so the output is 12 bytes.
		return data.length == 0 ? data : intsToBytes(xteaRounds(bytesToInts(data, true), bytesToInts(key, false)), false);
	}

	private static byte[] intsToBytes(int[] v, boolean includeCount) {
		int n = v.length << 2;
		if (includeCount) {
			int m = (int)v[(v.length - 1)];
			if (m > n) {
				return null;
			}
			n = m;
		}
		byte[] bytes = new byte[n];
		for (int i = 0; i < n; i++) {
			bytes[i] = (byte)(v[(i >>> 2)] >>> ((i & 0x3) << 3) & 0xFF);
		}
		return bytes;
	}

	private static int[] bytesToInts(byte[] data, boolean includeCount) {
		// Byte i goes into int i/4 at bit (i%4)*8, and the word count rounds up, so 5 bytes need 2
		// ints.
		int n = ((data.length & 0x3) == 0 ? data.length >>> 2 : (data.length >>> 2) + 1);
		int[] v;
		if (includeCount) {
			v = new int[n + 1];
			v[n] = data.length;
		}
		else {
			v = new int[n];
		}
		n = data.length;
		for (int i = 0; i < n; i++) {
			v[(i >>> 2)] |= (data[i] & 0xFF) << ((i & 0x3) << 3);
		}
		return v;
	}

	public static int[] xteaRounds(int[] v, int[] k) {
		int n = v.length - 1;
		if (n < 1) {
			return v;
		}
		// Keys shorter than four words are padded with zeros; because the key index is masked to
		// 0-3, words past the fourth are never used.
		if (k.length < 4) {
			int[] tmp = new int[4];
			System.arraycopy(k, 0, tmp, 0, k.length);
			k = tmp;
		}
		int z = v[n];
		int sum = 0;
		// The round count is 6 + 52/(n+1); with 3 words, n is 2 and q is 23.
		int q = 6 + 52 / (n + 1);
		while (q-- > 0) {
			// sum moves by the same fixed constant each round and wraps in 32 bits; e takes bits
			// 2-3 of sum to help pick key words.
			sum -= 1640531527;
			int e = sum >>> 2 & 0x3;
			int p = 0;
			while (p < n) {
				int y = v[(p + 1)];
				z = v[p] += (z ^ k[p & 0x3 ^ e]) + (y ^ sum) ^ (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4);
				p++;
			} 
			int y = v[0];
			z = v[n] += (k[p & 0x3 ^ e] ^ z) + (y ^ sum) ^ (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4);
		}
		return v;
	}
}
