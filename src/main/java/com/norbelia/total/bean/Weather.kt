/*
 * A weather reading: place, a whole-number temperature and a description, with empty or zero
 * defaults.
 */
package com.norbelia.total.bean

data class Weather(val place: String = "", val temperature: Int = 0, val weather: String = "")
