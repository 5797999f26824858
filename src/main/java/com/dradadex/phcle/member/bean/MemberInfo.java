/*
 * A plan entry from the member list call, carrying only its id.
 */
package com.dradadex.phcle.member.bean;

/**
 * A member plan.
 */
public class MemberInfo {
    public String id;

    public String getId() {
        return id;
    }
}
