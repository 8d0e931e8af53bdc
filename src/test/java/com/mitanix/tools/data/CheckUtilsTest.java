/*
 * Runs CheckUtils' input rules against fixed good and bad samples under Robolectric. The samples
 * cover link checks, adding a route or a query to a base link, and the format checks for
 * passwords, emails, UIDs, phones and invite codes. All cases sit in one test, so the first
 * failing assertion hides every case after it.
 */
package com.mitanix.tools.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckUtilsTest {

    @Test
    public void rulesAcceptGoodAndRefuseBadInput() {
        assertTrue(CheckUtils.checkLink("https://a.example"));
        assertFalse(CheckUtils.checkLink("ftp://a.example"));
        assertFalse(CheckUtils.checkLink(""));

        assertEquals("http://a.example/api/pay", CheckUtils.checkLinkAndSpliceRouteMethod("http://a.example/", "/api//pay"));
        // A base with no scheme, or an empty route, is expected to give null rather than a link.
        assertNull(CheckUtils.checkLinkAndSpliceRouteMethod("a.example", "/pay"));
        assertNull(CheckUtils.checkLinkAndSpliceRouteMethod("http://a.example", ""));

        // A bare host is expected to gain "/?", with a leading "&" dropped. A base ending in "?"
        // is expected to add nothing before the pair. A base that already has a query is expected
        // to join the pair with "&". An empty parameter is expected to return the base unchanged.
        assertEquals("http://a.example/?x=1", CheckUtils.checkLinkAndSpliceParameter("http://a.example", "&x=1"));
        assertEquals("http://a.example/?x=1", CheckUtils.checkLinkAndSpliceParameter("http://a.example/", "x=1"));
        assertEquals("http://a.example/p?x=1", CheckUtils.checkLinkAndSpliceParameter("http://a.example/p?", "x=1"));
        assertEquals("http://a.example/p?a=0&x=1", CheckUtils.checkLinkAndSpliceParameter("http://a.example/p?a=0", "x=1"));
        assertEquals("http://a.example", CheckUtils.checkLinkAndSpliceParameter("http://a.example", ""));
        assertNull(CheckUtils.checkLinkAndSpliceParameter("a.example", "x=1"));

        // Length bounds are inclusive: 6 and 16 characters pass, while 5 and 17 fail.
        assertTrue(CheckUtils.checkLoginPwd("123456") && CheckUtils.checkLoginPwd("1234567890123456"));
        assertFalse(CheckUtils.checkLoginPwd("12345") || CheckUtils.checkLoginPwd("12345678901234567"));
        // A dotted and hyphenated local part with subdomains passes; a domain with no dot and a
        // doubled dot in the local part both fail.
        assertTrue(CheckUtils.checkEmail("a.b-c@mail.example.com"));
        assertFalse(CheckUtils.checkEmail("a@b") || CheckUtils.checkEmail("a..b@mail.com"));
        // Only digits with no leading zero are expected to pass.
        assertTrue(CheckUtils.checkUID("1024"));
        assertFalse(CheckUtils.checkUID("0124") || CheckUtils.checkUID("12a"));
        // Eleven digits not starting with 0 pass; ten digits or a leading 0 fail.
        assertTrue(CheckUtils.checkPhone("13800138000"));
        assertFalse(CheckUtils.checkPhone("1380013800") || CheckUtils.checkPhone("03800138000"));
        // At least five characters are needed, a leading 0 is allowed, and a "+" sign is refused.
        assertTrue(CheckUtils.checkGlobalPhone("01234"));
        assertFalse(CheckUtils.checkGlobalPhone("1234") || CheckUtils.checkGlobalPhone("+12345"));
        // Eight letters or digits pass; seven characters, a hyphen or null fail.
        assertTrue(CheckUtils.checkInviteCode("Ab3dEf7h"));
        assertFalse(CheckUtils.checkInviteCode("Ab3dEf7") || CheckUtils.checkInviteCode("Ab3d-f7hx") || CheckUtils.checkInviteCode(null));
    }
}
