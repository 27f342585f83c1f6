package com.zensavo.mod.content.util

enum class FileType(val extension: String) {
    PDF("pdf"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun getValueFromFileName(code: String): FileType {
            return findByFileName(code)
        }

        // Matches the part after the last '.' against the known extensions, ignoring case
        fun findByFileName(fileName: String): FileType {
            // A name without a dot yields the whole name as its extension, so "pdf" alone maps to
            // PDF; an empty name matches UNKNOWN.
            val extension = fileName.split(".").lastOrNull() ?: return UNKNOWN
            return values().firstOrNull { it.extension.equals(extension, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
