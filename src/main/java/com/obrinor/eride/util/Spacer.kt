/*
 * Holds fixed spacing sizes, each the Int that getDp returns for its number, worked out on first
 * read and reused after that. The fields are independent, so callers may read them in any order.
 */
package com.obrinor.eride.util

import com.kelin.uikit.getDp

object Spacer {
        /**
         * The default lazy is synchronized, so getDp runs at most once for each field even when
         * first reads happen at the same time. Later reads keep that first result.
         */
        val dp2: Int by lazy {
            getDp(2);
        }

        val dp3: Int by lazy {
            getDp(3);
        }

        val dp4: Int by lazy {
            getDp(4);
        }

        val dp5: Int by lazy {
            getDp(5);
        }

        val dp6: Int by lazy {
            getDp(6);
        }

        val dp7: Int by lazy {
            getDp(7);
        }

        val dp8: Int by lazy {
            getDp(8);
        }

        val dp10: Int by lazy {
            getDp(10);
        }

        val dp12: Int by lazy {
            getDp(12);
        }

        val dp13: Int by lazy {
            getDp(13);
        }

        val dp15: Int by lazy {
            getDp(15);
        }

        val dp16: Int by lazy {
            getDp(16);
        }

        val dp18: Int by lazy {
            getDp(18);
        }

        val dp20: Int by lazy {
            getDp(20);
        }

        val dp24: Int by lazy {
            getDp(24);
        }
    }
