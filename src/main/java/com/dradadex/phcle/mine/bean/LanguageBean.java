/*
 * One row's language type, the 1-to-8 key that LanguageManager uses.
 */
package com.dradadex.phcle.mine.bean;

public class LanguageBean {
    public int languageType;
}
