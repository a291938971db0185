package com.appvador.ad;

/** Stand-in for the AppVador ad service's result, handed to each AdListener call. */
public class AdResult {
}
