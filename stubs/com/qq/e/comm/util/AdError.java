// Stand-in for the GDT advert SDK (com.qq.e), written from its callers: loads succeed on the main thread, adverts are placeholder views.
// The stand-in's loads never fail, so no AdError is ever made.
package com.qq.e.comm.util;

public class AdError {
}
