// Stand-in for com.elvetor.yyplat.channel.ChannelInfo (vendor platform lib, not served): the channel package id
// the vendor writes into its release packages; a build without that block has none ("").
package com.elvetor.yyplat.channel;

public final class ChannelInfo {
    private ChannelInfo() {}

    public static String getPackageId() {
        return "";
    }
}
