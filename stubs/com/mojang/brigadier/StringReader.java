// Stand-in for Brigadier's StringReader: a command line and the place where the next argument starts.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringReader {
    public final String string;
    public int cursor;

    public StringReader(String string, int cursor) {
        this.string = string;
        this.cursor = cursor;
    }

    /** Reads the longest match of regex at the cursor; where nothing matches, fails with error. */
    public String read(String regex, String error) throws CommandSyntaxException {
        Matcher matcher = Pattern.compile(regex).matcher(string).region(cursor, string.length());
        if (!matcher.lookingAt() || matcher.end() == cursor) throw new CommandSyntaxException(error);
        cursor = matcher.end();
        return matcher.group();
    }
}
