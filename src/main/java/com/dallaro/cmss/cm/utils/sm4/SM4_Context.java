/*
 * Holds SM4 settings: mode, padding flag and 32 round-key slots.
 */
package com.dallaro.cmss.cm.utils.sm4;

public class SM4_Context
{
	public int mode;

	public boolean isPadding;

	public long[] sk;

	public SM4_Context()
	{
		this.mode = 1;
		this.isPadding = true;
		this.sk = new long[32];
	}
}
