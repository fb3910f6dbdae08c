package com.norbelia.total.interfacee.net

interface AGWechatApi
