// Stand-in for DataFixerUpper's Codec: reads a value from its JSON form.
package com.mojang.serialization;

import com.google.gson.JsonObject;

public interface Codec<A> {

    A parse(JsonObject json);
}
