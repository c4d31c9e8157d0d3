// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): network state handed to screens.
package me.hgj.jetpackmvvm.network.manager

class NetState(var isSuccess: Boolean = true)
