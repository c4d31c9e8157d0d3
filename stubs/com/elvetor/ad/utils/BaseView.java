// Stand-in for the vendor ad-aggregation library com.elvetor.ad (private, not served): its utils package.
package com.elvetor.ad.utils;

/** Base of the library's view contracts (MVP). */
public interface BaseView {}
