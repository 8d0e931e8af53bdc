/*
 * Static validators for user input and URLs, plus two URL builders. One builder appends a route to
 * a base link and collapses doubled slashes after the scheme. The other appends a query parameter
 * with the right separator. The methods share no state, and both builders return null when the
 * base link is not http or https.
 */
package com.mitanix.tools.data;

import android.text.TextUtils;

/**
 * 常规的检查工具方法集合
 */
public class CheckUtils {

    public static boolean checkLink(String link){
        if(TextUtils.isEmpty(link)) {
            return false;
        }
        // 必须是http或https协议的链接
        return link.indexOf("https://")==0 || link.indexOf("http://")==0;
    }

    public static String checkLinkAndSpliceRouteMethod(String link, String method){
        if(TextUtils.isEmpty(link) || TextUtils.isEmpty(method)){
            return null;
        }
        // 必须是http或https协议的链接
        if(link.indexOf("https://")!=0&&link.indexOf("http://")!=0){
            return null;
        }
        String url = link+method;
        int splitIndexOf = url.indexOf("://")+"://".length();
        String temp = url.substring(0, splitIndexOf);
        temp += url.substring(splitIndexOf).replaceAll("//", "/");
        return temp;
    }

    public static String checkLinkAndSpliceParameter(String url, String parameter){
        if(TextUtils.isEmpty(url)){
            return null;
        }
        // An empty parameter returns the url without validation, because checkLink runs only after
        // this step.
        if(TextUtils.isEmpty(parameter)){
            return url;
        }
        parameter = parameter.startsWith("&")? parameter.substring(1) : parameter;
        if(!checkLink(url)) {
            return null;
        }
        int lastQuestionMarkIndex = url.lastIndexOf("?");
        if(lastQuestionMarkIndex==url.length()-1){
            // 最后一个字符是?符号
            return url+parameter;
        }
        if(lastQuestionMarkIndex==-1) {
            // 没有出现?符号
            if(url.lastIndexOf("/")==url.length()-1) {
                // 最后一个字符是/符号
                return url+"?"+parameter;
            }else{
                return url+"/?"+parameter;
            }
        }else {
            // 最后一个字符还不是?符号, 且已出现?符号
            return url+"&"+parameter;
        }
    }

    public static boolean checkLoginPwd(String pwd){
        return !TextUtils.isEmpty(pwd) && pwd.length() >= 6 && pwd.length() <= 16;
    }

    public static boolean checkEmail(String email) {
        String checkEmail = "^[A-Za-z0-9]+([-_.][A-Za-z0-9]+)*@([A-Za-z0-9]+[-_.])+[A-Za-z0-9]{2,5}$";
        return email.matches(checkEmail);
    }

    public static boolean checkUID(String uid) {
        String checkUid = "[1-9][0-9]*";
        return uid.matches(checkUid);
    }

    public static boolean checkPhone(String phone) {
        // Requires exactly 11 digits with a non-zero first digit. A null input throws here, as in
        // the other regex checks that have no empty guard.
        String checkPhone = "[1-9][0-9]{10}";
        return phone.matches(checkPhone);
    }

    public static boolean checkGlobalPhone(String phone) {
        String checkPhone = "^[0-9]{5,}$";
        return phone.matches(checkPhone);
    }

    public static boolean checkInviteCode(String inviteCode) {
        if(TextUtils.isEmpty(inviteCode)){
            return false;
        }
        String checkInviteCode = "[A-Za-z0-9]{8,}";
        return inviteCode.matches(checkInviteCode);
    }
}
