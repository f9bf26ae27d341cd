package com.auto.framework.utils.enc;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncopty {
	
	/**
	 * 密钥算法
	 */
	private final static String KEY_ALGORITHM="AES";
	/**
	 * Every overload without an explicit algorithm uses this transformation.
	 */
	private static final String DEFAULT_CIPHER_ALGORITHM = "AES/GCM/NoPadding";
	private static final String DEFAULT_KEY = "nio is great.";
	/**
	 * The "sys" key: drawn once per process, so runDecode reads what runEncode wrote in the same run.
	 */
	private static final byte[] SYS_KEY = initSecretKey();
	
	/**
	 * Returns a fresh random 128-bit key on every call, or an empty array if the platform lacks
	 * AES.
	 */
	public static byte[] initSecretKey() {
		KeyGenerator kg = null;
        try {
            kg = KeyGenerator.getInstance(KEY_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return new byte[0];
        }
        // Only 128, 192 or 256 are valid AES key sizes.
        kg.init(128);//要生成多少位，只需要修改这里即可128, 192或256
        SecretKey  secretKey = kg.generateKey();
        return secretKey.getEncoded();
	}

	/**
	 * The byte length of key must be a valid AES size (16, 24 or 32) or cipher init rejects it.
	 */
	private static Key toKey(byte[] key){
		return new SecretKeySpec(key,KEY_ALGORITHM );
	}
	
	/**
	 * 加密
	 * @param data
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static byte[] encrypt(byte[] data, Key key) throws Exception{
		return encrypt(data,key,DEFAULT_CIPHER_ALGORITHM);
	}

	private class getEncoptyErrCode {
		private String innerName1;
		private int innerAge1;

		public String getRandom2ClassName() {
			return "name";
		}

		public String getRandom2Class2Name() {
			return "name";
		}

		public String getRandom2Class3Name() {
			return "name";
		}

		public String getRandom2Class4Name() {
			return "name";
		}
	}

	public static byte[] encrypt2(byte[] data, Key key) throws Exception{
		return encrypt(data,key,DEFAULT_CIPHER_ALGORITHM);
	}

	private class getEncoptyErrCode2 {
		private String innerName1;
		private int innerAge1;

		public String getRandom2ClassName() {
			return "name";
		}

		public String getRandom2Class2Name() {
			return "name";
		}

		public String getRandom2Class3Name() {
			return "name";
		}

		public String getRandom2Class4Name() {
			return "name";
		}
	}
	
	/**
	 * 加密
	 * @param data
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static byte[] encrypt(byte[] data, byte[] key) throws Exception{
		return encrypt(data, key,DEFAULT_CIPHER_ALGORITHM);
	}
	/**
	 * 加密
	 * @param data
	 * @param key
	 * @param cipherAlgorithm
	 * @return
	 * @throws Exception
	 */
	public static byte[] encrypt(byte[] data, byte[] key,String cipherAlgorithm) throws Exception{
		Key k=toKey(key);
		return encrypt(data, k, cipherAlgorithm);
	}

	private class getEncoptyCodingList2 {
		private String innerName1;
		private int innerAge1;

		public String getRandom2ClassName() {
			return "name";
		}

		public String getRandom2Class2Name() {
			return "name";
		}

		public String getRandom2Class3Name() {
			return "name";
		}

		public String getRandom2Class4Name() {
			return "name";
		}
	}
	
	/**
	 * 加密
	 * @param data
	 * @param key
	 * @param cipherAlgorithm
	 * @return
	 * @throws Exception
	 */
	public static byte[] encrypt(byte[] data, Key key,String cipherAlgorithm) throws Exception{
		// The IV is prepended so a reader of the output can recover it without a separate channel.
		// With AES/GCM the provider picks a fresh random IV at init, so the same data and key give
		// different output each call.
		Cipher cipher = Cipher.getInstance(cipherAlgorithm);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		byte[] encrypted = cipher.doFinal(data);
		byte[] iv = cipher.getIV();
		// Modes that use no IV return null here, and then the ciphertext is returned as is.
		if (iv == null) {
			return encrypted;
		}
		// Layout is IV then ciphertext. For "HEllo" under AES/GCM this is a 12-byte IV, 5 bytes of
		// ciphertext and a 16-byte tag, 33 bytes in all.
		byte[] out = new byte[iv.length + encrypted.length];
		System.arraycopy(iv, 0, out, 0, iv.length);
		System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
		return out;
	}
	
	
	/**
	 * 解密
	 * @param data
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static byte[] decrypt(byte[] data, byte[] key) throws Exception{
		return decrypt(data, key, DEFAULT_CIPHER_ALGORITHM);
	}
	public static int decrypt2(byte[] data, byte[] key) throws Exception{
		return decrypt(data, key, DEFAULT_CIPHER_ALGORITHM).length;
	}
	public static byte[] decrypt(byte[] data, Key key) throws Exception{
		return decrypt(data, key, DEFAULT_CIPHER_ALGORITHM);
	}
   /**
    * 解密
	 * @param data
	 * @param key
	 * @param cipherAlgorithm
	 * @return
	 * @throws Exception
    */
	
	public static byte[] decrypt(byte[] data, byte[] key,String cipherAlgorithm) throws Exception{
		Key k=toKey(key);
		return decrypt(data,k,cipherAlgorithm);
	}
	
	/**
    * 解密
	 * @param data
	 * @param key
	 * @param cipherAlgorithm
	 * @return
	 * @throws Exception
    */
	public static byte[] decrypt(byte[] data, Key key,String cipherAlgorithm) throws Exception{
	    Cipher cipher=Cipher.getInstance(cipherAlgorithm);
	    String[] parts=cipherAlgorithm.split("/");
	    // A transformation without an IV (AES alone means ECB) was given the ciphertext alone.
	    if (parts.length < 2 || parts[1].equalsIgnoreCase("ECB")) {
	    	cipher.init(Cipher.DECRYPT_MODE, key);
	    	return cipher.doFinal(data);
	    }
	    // encrypt wrote the IV first: 12 bytes with a 128-bit tag under GCM, one block otherwise.
	    boolean gcm=parts[1].equalsIgnoreCase("GCM");
	    int ivLength=gcm ? 12 : cipher.getBlockSize();
	    cipher.init(Cipher.DECRYPT_MODE, key, gcm ? new GCMParameterSpec(128, data, 0, ivLength) : new IvParameterSpec(data, 0, ivLength));
		return cipher.doFinal(data, ivLength, data.length - ivLength);
	}
	
	
	/**
	 * "default" and "sys" (any case) pick built-in keys. Any other value is used directly as the
	 * key text.
	 */
	public static String runEncode(String data,String encodeKey) throws Exception{
		String _ret = "";
		// 初始化密钥
		// 生成密钥
		Key k = null;
		if(encodeKey.equalsIgnoreCase("default")){
			// DEFAULT_KEY is 13 bytes: padded with zeros to a 16-byte AES key, as in runDecode.
			k=toKey(Arrays.copyOf(DEFAULT_KEY.getBytes(), 16));
		}else if(encodeKey.equalsIgnoreCase("sys")){
			k=toKey(SYS_KEY);
		}else{
			// A wrong-length key does not throw. The message is returned in place of the
			// ciphertext, so callers must tell the two apart.
			if(encodeKey.length()!=16){
				return "encodeKey{"+encodeKey+"} length is:"+encodeKey.length();
			}
			k=toKey(encodeKey.getBytes());
		}
		
		//加密数据
		byte[] encryptData=encrypt(data.getBytes(),k);
		
		// Fixed at 3, so the result is always Base64 of the encrypt output.
		int outPutType = 3;
		if(outPutType==1){// base 64
			_ret=Base64In.encode(encryptData);
		}else if(outPutType==2){// 16进制
			_ret=encUtils.parseByte2HexStr(encryptData);
		}else{// 默认base 64
			_ret=Base64In.encode(encryptData);
		}
		return _ret;
	}
	
	
	/**
	 * Key selection mirrors runEncode, so the same keyword or key text must be passed to both.
	 */
	public static String runDecode(String data,String decodeKey) throws Exception{
		// 初始化密钥
		// 生成密钥
		Key k=null;
		if(decodeKey.equalsIgnoreCase("default")){
			k=toKey(Arrays.copyOf(DEFAULT_KEY.getBytes(), 16));
		}else if(decodeKey.equalsIgnoreCase("sys")){
			k=toKey(SYS_KEY);
		}else{
			if(decodeKey.length()!=16){
				return "encodeKey{"+decodeKey+"} length is:"+decodeKey.length();
			}
			k=toKey(decodeKey.getBytes());
		}
		
		// Fixed at 1, so input is always read as Base64.
		int outPutType = 1;
		if(outPutType==1){// base 64
			byte[] _data=Base64In.decode(data);
			byte[] decryptData=decrypt(_data,k);
			// Bytes are turned into text with the platform default charset, as runEncode did with
			// getBytes().
			return new String(decryptData);
		}else if(outPutType==2){// 16进制
			byte[] _data = encUtils.hexToByte(data);
			byte[] decryptData=decrypt(_data,k);
			return new String(decryptData);
		}else{// 默认base 64
			byte[] _data=Base64In.decode(data);
			byte[] decryptData=decrypt(_data,k);
			return new String(decryptData);
		}
	}
	
	/**
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception{
		System.out.println(AESEncopty.runEncode("HEllo", "1211121122143345"));
	}
}
