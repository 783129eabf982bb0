package com.dallaro.cmss.cm.utils.sm4;

import java.util.Arrays;

/**
 * The SM4 block cipher (GB/T 32907-2016): 128-bit key and block, 32 rounds. Encryption only, ECB,
 * with PKCS#7 padding when the context asks for it.
 */
public class SM4
{
	/**
	 * The S-box, a row of 16 bytes in hex a line.
	 */
	private static final String SBOX =
		  "d690e9fecce13db716b614c228fb2c05"
		+ "2b679a762abe04c3aa44132649860699"
		+ "9c4250f491ef987a33540b43edcfac62"
		+ "e4b31ca9c908e89580df94fa758f3fa6"
		+ "4707a7fcf37317ba83593c19e6854fa8"
		+ "686b81b27164da8bf8eb0f4b70569d35"
		+ "1e240e5e6358d1a225227c3b01217887"
		+ "d40046579fd327524c3602e7a0c4c89e"
		+ "eabf8ad240c738b5a3f7f2cef96115a1"
		+ "e0ae5da49b341a55ad933230f58cb1e3"
		+ "1df6e22e8266ca60c02923ab0d534e6f"
		+ "d5db3745defd8e2f03ff6a726d6c5b51"
		+ "8d1baf92bbddbc7f11d95c411f105ad8"
		+ "0ac13188a5cd7bbd2d74d012b8e5b4b0"
		+ "8969974a0c96777e65b9f109c56ec684"
		+ "18f07dec3adc4d2079ee5f3ed7cb3948";

	/**
	 * S[i] holds the S-box byte at row i / 16, column i % 16.
	 */
	private static final int[] S = new int[256];

	static
	{
		for (int i = 0; i < 256; i++)
		{
			// Two hex digits per entry, so the 512 characters give exactly 256 values.
			S[i] = Integer.parseInt(SBOX.substring(2 * i, 2 * i + 2), 16);
		}
	}

	private static final long[] FK = { 0xa3b1bac6L, 0x56aa3350L, 0x677d9197L, 0xb27022dcL };

	/**
	 * Fills ctx.sk with the 32 round keys for encryption; a key that is not 16 bytes is refused.
	 */
	public static void setKeyEnc(SM4_Context ctx, byte[] key)
	{
		if (key.length != 16)
		{
			throw new IllegalArgumentException("SM4 key must be 16 bytes, not " + key.length);
		}
		ctx.mode = 1;
		// k[0..3] are the key words masked with FK, and k[4..35] are the round keys that are also
		// stored in ctx.sk.
		long[] k = new long[36];
		for (int i = 0; i < 4; i++)
		{
			k[i] = word(key, 4 * i) ^ FK[i];
		}
		for (int i = 0; i < 32; i++)
		{
			// CK[i] is made of the bytes (4i + j) * 7 mod 256, j = 0..3.
			long ck = 0;
			for (int j = 0; j < 4; j++)
			{
				// For i = 0 the bytes are 0, 7, 14, 21, giving 0x00070e15; for i = 1 they give
				// 0x1c232a31.
				ck = ck << 8 | ((4 * i + j) * 7 & 0xff);
			}
			long t = tau(k[i + 1] ^ k[i + 2] ^ k[i + 3] ^ ck);
			// The key schedule rotates by 13 and 23, while the data rounds below rotate by 2, 10,
			// 18 and 24.
			k[i + 4] = ctx.sk[i] = k[i] ^ t ^ rotl(t, 13) ^ rotl(t, 23);
		}
	}

	/**
	 * Encrypts input block by block with ctx.sk, padding it first when ctx.isPadding.
	 */
	public static byte[] cryptEcb(SM4_Context ctx, byte[] input)
	{
		if (ctx.isPadding)
		{
			// A length that is already a multiple of 16 gets a whole extra block of sixteen 0x10
			// bytes, so empty input gives one block.
			int pad = 16 - input.length % 16;
			input = Arrays.copyOf(input, input.length + pad);
			Arrays.fill(input, input.length - pad, input.length, (byte) pad);
		}
		byte[] output = new byte[input.length];
		long[] x = new long[36];
		// Without padding, a length that is not a multiple of 16 makes word() read past the array
		// and throw.
		for (int off = 0; off < input.length; off += 16)
		{
			for (int i = 0; i < 4; i++)
			{
				x[i] = word(input, off + 4 * i);
			}
			for (int i = 0; i < 32; i++)
			{
				long t = tau(x[i + 1] ^ x[i + 2] ^ x[i + 3] ^ ctx.sk[i]);
				x[i + 4] = x[i] ^ t ^ rotl(t, 2) ^ rotl(t, 10) ^ rotl(t, 18) ^ rotl(t, 24);
			}
			// The output is the last four words in reverse order.
			for (int i = 0; i < 16; i++)
			{
				// For i = 0 this is the top byte of x[35], and for i = 4 the top byte of x[34].
				output[off + i] = (byte) (x[35 - i / 4] >>> (24 - 8 * (i % 4)));
			}
		}
		return output;
	}

	/**
	 * Reads four bytes big-endian, so 01 23 45 67 gives 0x01234567.
	 */
	private static long word(byte[] b, int i)
	{
		return (b[i] & 0xffL) << 24 | (b[i + 1] & 0xffL) << 16 | (b[i + 2] & 0xffL) << 8 | (b[i + 3] & 0xffL);
	}

	private static long rotl(long x, int n)
	{
		// The words sit in longs, so the mask keeps them to 32 bits; n must be 1 to 31.
		return (x << n | x >>> (32 - n)) & 0xffffffffL;
	}

	/**
	 * The S-box on each byte of a word.
	 */
	private static long tau(long a)
	{
		long b = 0;
		for (int i = 0; i < 32; i += 8)
		{
			// Each byte is replaced in its own position, with no reordering.
			b |= (long) S[(int) (a >>> i) & 0xff] << i;
		}
		return b;
	}
}
