/*
 * Turns strings into Base64 ciphertext and back with two schemes. encrypt and decrypt use
 * PBEWithMD5AndDES; encryptAES and decryptAES use AES/CBC/PKCS7Padding. Each pair holds its key
 * material in code, so text can only be read back by the same pair. setPaddingNulls pads text with
 * NUL characters to a multiple of 16 characters.
 */
package br.com.renrivo;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Criptografia 
{	
	@SuppressLint("NewApi")
	public static String encrypt(String string) throws Exception 
    {
		Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
		byte[] bytesKey = new byte[8];
		int j = 0;
		
		// key needs at least ten characters or charAt throws, and the byte cast keeps only the low
		// 8 bits of each char.
		String key = "YOUR_PBE_KEY_HERE";
		
		// A chave usa os caracteres das posicoes 2 a 9
		for (int i = 2; i < 10; i++)
		{
			bytesKey[j] = (byte) key.charAt(i);
			j++;
		}
		
		
	    SecretKeySpec k = new SecretKeySpec(bytesKey, "PBEWithMD5AndDES");
	    // The same 8 bytes serve as DES key and as PBE salt, with 20 iterations; decrypt must
	    // build identical bytes or doFinal fails.
	    cipher.init(Cipher.ENCRYPT_MODE, k, new PBEParameterSpec(bytesKey, 20));

	    byte[] stringBytes = string.getBytes("UTF-8");
	    byte[] raw = cipher.doFinal(stringBytes);
	    // Base64.DEFAULT inserts line breaks into the output, and Base64.decode in decrypt accepts
	    // them.
	    return Base64.encodeToString(raw, Base64.DEFAULT);
    }
	
	@SuppressLint("NewApi")
	public static String decrypt(String string) throws Exception 
    {
		Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
		byte[] bytesKey = new byte[8];
		int j = 0;
		String key = "YOUR_PBE_KEY_HERE";
		
		for (int i = 2; i < 10; i++)
		{
			bytesKey[j] = (byte) key.charAt(i);
			j++;
		}
		
		
	    SecretKeySpec k = new SecretKeySpec(bytesKey, "PBEWithMD5AndDES");
	    cipher.init(Cipher.DECRYPT_MODE, k, new PBEParameterSpec(bytesKey, 20));

	    byte[] stringBytes = Base64.decode(string.getBytes(), Base64.DEFAULT);
        return new String(cipher.doFinal(stringBytes), "UTF-8");
    }
	
	
	/**
	 * Appends '\0' until the length in chars is a multiple of 16: a length of 20 gains 12, while 0
	 * and 16 stay unchanged. It counts chars, not UTF-8 bytes.
	 */
	public static String setPaddingNulls(String content) {
		if (content.length() % 16 != 0) {
			while (content.length() % 16 != 0) {
				content += "\0";
			}
		}
		return content;
	}

	public static String encryptAES(String plainText) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
		SecretKeySpec keyspec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes("UTF-8"), "AES");
		byte[] iv = new byte[16];
		Arrays.fill(iv, (byte) 0x00);
		IvParameterSpec ivspec = new IvParameterSpec(iv);

		// AES requires key bytes numbering 16, 24 or 32. decryptAES must build the same key and IV
		// for the round trip to work.
		cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);

		byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
		return Base64.encodeToString(encrypted, Base64.DEFAULT);
	}

	public static String decryptAES(String encryptedString) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

		SecretKeySpec keyspec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes("UTF-8"), "AES");
		byte[] iv = new byte[16];
		Arrays.fill(iv, (byte) 0x00);
		IvParameterSpec ivspec = new IvParameterSpec(iv);

		byte[] encrypted = Base64.decode(encryptedString, Base64.DEFAULT);

		cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);

		byte[] original = cipher.doFinal(encrypted);

		return new String(original,"UTF-8");
	}
}
