package com.evnelia.market;

public final class R {
}
