/*
 * Gson type token for Collection<SuggestInfo>, used to parse the pushed suggestion list.
 */
package com.sylavia.cq.fragment;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.SuggestInfo;

import java.util.Collection;

class SuggestListToken extends TypeToken<Collection<SuggestInfo>> {

    SuggestListToken() {
    }
}
