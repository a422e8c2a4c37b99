/*
 * Decodes base64 image strings and writes them into the app's private files directory. File names
 * are built from an ID plus a fixed suffix, and the methods return the file's URI string. The two
 * portal logo methods also invalidate Picasso's cache for that URI, so the next load reads the new
 * file rather than a cached bitmap. Writing the same ID again overwrites the old file, because
 * FileOutputStream truncates it.
 */
package com.melnofen.transact.android.v2.util;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.roomCompatible.IPortal;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * This class deals with saving images to disk. It takes a base64 encoding string and writes
 * the result to a file.
 */
public class ImageFileWriter
{
    private static final String PROFILE_SUFFIX = "_profile.jpeg";
    private static final String LOGO_SUFFIX = "_logo.jpeg";
    private static final String LOGO_DARK_SUFFIX = "_logo_dark.jpeg";
    private Context context;

    @Inject
    public ImageFileWriter(@NonNull Context context)
    {
        this.context = context;
    }

    public String writeProfileImageToDisk(@NonNull String b64Image, @NonNull String credentialID)
    {
        // A credential ID of "42" produces the file "42_profile.jpeg".
        return writeImageToDisk(b64Image, credentialID + PROFILE_SUFFIX);
    }

    public String writePortalLogo(@NonNull String b64Image, @NonNull IPortal portal)
    {
        String fileUri = writeImageToDisk(b64Image, portal.getId() + LOGO_SUFFIX);
        Picasso.get().invalidate(fileUri);
        return fileUri;
    }

    public String writePortalDarkLogo(@NonNull String b64Image, @NonNull IPortal portal)
    {
        String fileUri = writeImageToDisk(b64Image, portal.getId() + LOGO_DARK_SUFFIX);
        Picasso.get().invalidate(fileUri);
        return fileUri;
    }

    private String writeImageToDisk(@NonNull String base64, @NonNull String imageName)
    {
        try
        {
            File file = new File(context.getFilesDir(), imageName);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file))
            {
                // Base64.decode throws IllegalArgumentException on malformed input; that is not an
                // IOException, so it propagates to the caller instead of producing "".
                byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);
                fileOutputStream.write(decodedBytes);

                fileOutputStream.flush();
            }

            // Returns a file: URI string, the same string the logo methods hand to
            // Picasso.invalidate.
            return file.toURI().toString();
        }
        catch (IOException ex)
        {
            // An empty string is the only sign that opening or writing the file failed.
            return "";
        }
    }
}
