// Part of the server stand-in: print previews. Each preview path draws the order it holds ("reportOrder"
// with its "reportOrderLine" rows, "storeOrder" with its "storeOrderLine" rows) with java.awt into a PNG
// or a PDF (one JPEG image per page), stores it and answers its relative path; the mark-printed paths;
// and /sys/fileUpload, whose file part StubServer has already stored.
package stubserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.StubServer.*;

class PreviewRoutes {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    static void register(StubServer s) {
        s.route("/companypc/finReportOrder/daYinYuLanAppNew", p -> png(s, "report", reportSheet(s, p.get("id"), false)));
        s.route("/companypc/finReportOrder/daYinYuLanAppPdfOnlyPortrait", p -> pdf(s, "report", reportSheet(s, p.get("id"), false), false));
        s.route("/companypc/customPrint/customPrintImageApp", p -> png(s, "custom", reportSheet(s, p.get("id"), true)));
        s.route("/companypc/customPrint/customPrintPdfAppPortrait", p -> pdf(s, "custom", reportSheet(s, p.get("id"), true), false));
        s.route("/companypc/finStoreOrder/printPreview-app", p -> {
            Map<String, Object> o = s.find("storeOrder", p.get("id"));
            List<String[]> rows = new ArrayList<>();
            for (Map<String, Object> l : s.where("storeOrderLine", l -> o.get("id").equals(l.get("orderId"))))
                rows.add(new String[]{str(l.get("productName")), str(l.get("placeAmount")) + str(l.get("baseunitName")),
                        str(l.get("realQty")), str(l.get("realPrice")), str(l.get("subtotal"))});
            return png(s, "mall", new Sheet(title(s, "商城订单"), Arrays.asList("订单号: " + str(o.get("orderNumber")),
                    "客户: " + str(o.get("memberName")) + " " + str(o.get("memberPhone")), "下单时间: " + str(o.get("createTime")),
                    "合计: " + str(o.get("orderTotalMoney"))), new String[]{"商品", "下单量", "实发", "单价", "小计"}, rows));
        });
        s.route("/api/finReportOrderChuHuo/printViewImage", p -> row("imageUrl", png(s, "chd", deliverySheet(s, p))));
        s.route("/api/finReportOrderChuHuo/printViewPdf", p -> {
            Sheet sheet = deliverySheet(s, p);
            Map<String, Object> portrait = pdf(s, "chd", sheet, false), landscape = pdf(s, "chd-h", sheet, true);
            return row("pdfUrl", portrait.get("pdfUrl"), "pagenumber", portrait.get("pagenumber"),
                    "pdfUrl1", landscape.get("pdfUrl"), "pagenumber1", landscape.get("pagenumber"));
        });
        s.route("/api/finReportOrderChuHuo/changeIsPrint", p -> {
            for (String id : p.getOrDefault("ids", "").split(",")) if (!id.isEmpty()) s.find("reportOrder", id).put("isPrint", "1");
            return null;
        });
    }

    /** What a preview shows: a title, header lines and a table. */
    static class Sheet {
        final String title;
        final List<String> head;
        final String[] columns;
        final List<String[]> rows;

        Sheet(String title, List<String> head, String[] columns, List<String[]> rows) {
            this.title = title;
            this.head = head;
            this.columns = columns;
            this.rows = rows;
        }
    }


    static String title(StubServer s, String what) {
        String name = str(s.company.get("businessname"));
        return (name.isEmpty() ? str(s.company.get("companyName")) : name) + " " + what;
    }

    static List<Map<String, Object>> lines(StubServer s, Object orderId) {
        return s.where("reportOrderLine", l -> String.valueOf(orderId).equals(String.valueOf(l.get("finReportOrderId"))));
    }

    /** A report order; the custom template lists only what was shipped, with the order's remarks. */
    static Sheet reportSheet(StubServer s, String id, boolean custom) throws Refusal {
        Map<String, Object> o = s.find("reportOrder", id);
        List<String[]> rows = new ArrayList<>();
        double sum = 0;
        for (Map<String, Object> l : lines(s, o.get("id"))) {
            sum += num(l.get("subtotal"));
            rows.add(custom ? new String[]{str(l.get("productName")), str(l.get("realQty")) + str(l.get("baseunitName")), str(l.get("subtotal"))}
                    : new String[]{str(l.get("productName")), str(l.get("placeAmount")) + str(l.get("baseunitName")),
                    str(l.get("realQty")), str(l.get("settlePrice")), str(l.get("subtotal"))});
        }
        List<String> head = new ArrayList<>(Arrays.asList("单号: " + str(o.get("orderNumber")), "客户: " + str(o.get("customerName")),
                "下单时间: " + str(o.get("placeOrderTime")), "送达时间: " + str(o.get("deliveryTime")), "合计: " + money(sum)));
        if (custom) head.add("备注: " + str(o.get("remarks")));
        return new Sheet(title(s, custom ? "出货单(自定义)" : "报单"), head,
                custom ? new String[]{"商品", "数量", "金额"} : new String[]{"商品", "下单量", "实发", "单价", "小计"}, rows);
    }

    /** The delivery note: the lines of the chosen orders, filtered by goods and customer name. */
    static Sheet deliverySheet(StubServer s, Map<String, String> p) throws Refusal {
        String goods = p.getOrDefault("productName", ""), customer = p.getOrDefault("customerName", "");
        boolean category = "1".equals(p.get("showCategory"));
        List<String[]> rows = new ArrayList<>();
        for (String id : p.getOrDefault("ids", "").split(",")) {
            if (id.isEmpty()) continue;
            Map<String, Object> o = s.find("reportOrder", id);
            if (!str(o.get("customerName")).contains(customer)) continue;
            for (Map<String, Object> l : lines(s, id))
                if (str(l.get("productName")).contains(goods)) {
                    String[] r = {str(o.get("customerName")), str(l.get("productName")), str(l.get("placeAmount")) + str(l.get("baseunitName")), str(l.get("onecategoryName"))};
                    rows.add(category ? r : Arrays.copyOf(r, 3));
                }
        }
        return new Sheet(title(s, "出货单"), Arrays.asList("打印时间: " + now()),
                category ? new String[]{"客户", "商品", "下单量", "分类"} : new String[]{"客户", "商品", "下单量"}, rows);
    }

    /** A font that has Chinese glyphs, where the system has one. */
    static final String FONT = chineseFont();

    static String chineseFont() {
        for (Font f : java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts())
            if (f.canDisplayUpTo("报单客户") == -1) return f.getFamily();
        return Font.SANS_SERIF;
    }

    /** One page: A4 at 96 dpi, longer when the rows need it. */
    static BufferedImage draw(Sheet sheet, List<String[]> rows, boolean landscape) {
        int w = landscape ? 1123 : 794, x = 40, y = 60, col = (w - 2 * x) / sheet.columns.length;
        int h = Math.max(landscape ? 794 : 1123, y + 28 * sheet.head.size() + 30 * (rows.size() + 1) + 60);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.BLACK);
        g.setFont(new Font(FONT, Font.BOLD, 26));
        g.drawString(sheet.title, x, y);
        g.setFont(new Font(FONT, Font.PLAIN, 16));
        for (String line : sheet.head) g.drawString(line, x, y += 28);
        y += 20;
        List<String[]> table = new ArrayList<>();
        table.add(sheet.columns);
        table.addAll(rows);
        for (String[] r : table) {
            y += 30;
            g.drawLine(x, y - 22, w - x, y - 22);
            for (int i = 0; i < r.length; i++) g.drawString(r[i], x + i * col + 4, y);
        }
        g.drawLine(x, y + 8, w - x, y + 8);
        g.dispose();
        return img;
    }

    static String png(StubServer s, String name, Sheet sheet) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(draw(sheet, sheet.rows, false), "png", out);
        return s.putFile(name + ".png", out.toByteArray(), "image/png");
    }

    /** A PDF with as many rows a page as fit on A4, each page one JPEG image: {pdfUrl, pagenumber}. */
    static Map<String, Object> pdf(StubServer s, String name, Sheet sheet, boolean landscape) throws IOException {
        List<byte[]> pages = new ArrayList<>();
        int perPage = landscape ? 15 : 25;
        for (int from = 0; from == 0 || from < sheet.rows.size(); from += perPage) {
            ByteArrayOutputStream jpg = new ByteArrayOutputStream();
            ImageIO.write(draw(sheet, sheet.rows.subList(from, Math.min(sheet.rows.size(), from + perPage)), landscape), "jpg", jpg);
            pages.add(jpg.toByteArray());
        }
        int pw = landscape ? 842 : 595, ph = landscape ? 595 : 842, n = pages.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) kids.append(3 + i * 3).append(" 0 R ");
        obj(out, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        obj(out, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>");
        for (int i = 0; i < n; i++) {
            BufferedImage img = ImageIO.read(new java.io.ByteArrayInputStream(pages.get(i)));
            int page = 3 + i * 3;
            obj(out, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + pw + " " + ph + "] /Resources << /XObject << /Im0 "
                    + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>");
            String draw = "q " + pw + " 0 0 " + ph + " 0 0 cm /Im0 Do Q";
            obj(out, offsets, "<< /Length " + draw.length() + " >>\nstream\n" + draw + "\nendstream");
            offsets.add(out.size());
            write(out, (offsets.size()) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + img.getWidth() + " /Height " + img.getHeight()
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + pages.get(i).length + " >>\nstream\n");
            out.write(pages.get(i));
            write(out, "\nendstream\nendobj\n");
        }
        int xref = out.size();
        StringBuilder t = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int o : offsets) t.append(String.format("%010d 00000 n \n", o));
        t.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, t.toString());
        return row("pdfUrl", s.putFile(name + ".pdf", out.toByteArray(), "application/pdf"), "pagenumber", n);
    }

    static void obj(ByteArrayOutputStream out, List<Integer> offsets, String body) throws IOException {
        offsets.add(out.size());
        write(out, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
