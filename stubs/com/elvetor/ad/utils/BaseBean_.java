// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served): its utils package.
package com.elvetor.ad.utils;

/** The library's plain server answer: code and message. */
public class BaseBean_ {
    public int code;
    public String msg;
}
