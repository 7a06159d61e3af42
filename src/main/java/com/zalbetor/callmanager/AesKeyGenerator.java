package com.zalbetor.callmanager;

/**
 * Held by CallAndSmsBlockerFragment; it has no members.
 */
public class AesKeyGenerator {
}
