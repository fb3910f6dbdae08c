/*
 * Declares no endpoints, so a service built from it exposes no calls.
 */
package com.norbelia.total.interfacee.net

interface AGIntegralApi
