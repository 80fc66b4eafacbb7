/*
 * Unchecked exception with an empty message and no cause, thrown for an unsuccessful download
 * response.
 */
package com.calvitec.link.main.features.files

class FileDownloadException : RuntimeException("", null)
