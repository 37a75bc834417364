package com.evrinex.bim;
