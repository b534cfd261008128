/*
 * Exposes a PDFView as a PdfViewSource through a public field, null until assigned.
 */
package app.pdf;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfViewHolder implements PdfViewSource {
    
    public PDFView pdfView;
}
