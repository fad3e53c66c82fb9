package app.typeconvert;

import com.helger.commons.typeconvert.ITypeConverter;

import java.io.File;
import java.io.Serializable;

/**
 * Stateless File-to-URI converter; File.toURI's directory check is the only file-system access.
 */
public final class FileConverter implements ITypeConverter<File, Object>, Serializable {
    public static final FileConverter INSTANCE = new FileConverter();

    @Override
    public final Object apply(File f) {
        // toURI checks whether the path is a directory, so results can vary with file-system state.
        return f.toURI();
    }
}
