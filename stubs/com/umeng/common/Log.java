/*
 * Stand-in for the Umeng SDK's com.umeng.common.Log: the switch for the SDK's own debug log.
 */
package com.umeng.common;

public class Log {
	public static boolean LOG = true;
}
