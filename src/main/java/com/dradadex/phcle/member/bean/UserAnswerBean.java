/*
 * An empty type that MemberView.onAnswerLoaded receives.
 */
package com.dradadex.phcle.member.bean;

public class UserAnswerBean {
}
