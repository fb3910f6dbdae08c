package com.norbelia.total.interfacee.net

interface AGVipApi
