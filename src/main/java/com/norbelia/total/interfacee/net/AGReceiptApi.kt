package com.norbelia.total.interfacee.net

interface AGReceiptApi
