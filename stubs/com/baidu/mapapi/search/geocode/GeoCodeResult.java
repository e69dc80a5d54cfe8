/*
 * Stand-in for the Baidu map SDK's GeoCodeResult, the answer to a forward lookup, which the app
 * never asks for.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
