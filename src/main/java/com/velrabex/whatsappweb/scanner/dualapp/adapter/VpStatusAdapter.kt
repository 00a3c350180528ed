package com.velrabex.whatsappweb.scanner.dualapp.adapter

/** The status screen's pager over its Recent and Saved pages: the same pager as the main screen's. */
typealias VpStatusAdapter = MainTabPagerAdapter
