package com.elvetor.ad.sigmob.mediation;

import com.elvetor.ad.main.YyAd;

/**
 * Windmill（Sigmob的代码）
 */
public class WindmillAd extends YyAd {}
