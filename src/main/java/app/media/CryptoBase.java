/*
 * Shared state for cipher holders: an encrypt cipher, a decrypt cipher and a flag that subclasses
 * set, as KeyStoreManager does.
 */
package app.media;

import javax.crypto.Cipher;

public abstract class CryptoBase
{
	public Cipher encryptCipher;
	public Cipher decryptCipher;
	public boolean initialized;
}
