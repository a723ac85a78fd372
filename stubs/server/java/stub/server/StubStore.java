package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obrazo.android.veolia.io.model.AlertModel;
import com.obrazo.android.veolia.io.model.AlertParentModel;
import com.obrazo.android.veolia.io.model.AlertTypeModel;
import com.obrazo.android.veolia.io.model.BankInfoModel;
import com.obrazo.android.veolia.io.model.CityModel;
import com.obrazo.android.veolia.io.model.CustomerModel;
import com.obrazo.android.veolia.io.model.InvoiceModel;
import com.obrazo.android.veolia.io.model.OperationModel;
import com.obrazo.android.veolia.io.model.StatementModel;
import com.obrazo.android.veolia.io.model.TitleURLModel;
import com.obrazo.android.veolia.io.response.ActuResponse;
import com.obrazo.android.veolia.io.response.ContactReasonsResponse;
import com.obrazo.android.veolia.io.response.ContractResponse;
import com.obrazo.android.veolia.io.response.DashboardResponse;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in of the app's server: its in-memory store, seeded once from the data file
 * (stubs/server/data.json). Customers, contracts and the content lists keep the app's own io.*
 * models in their wire shape; readings are held in litres and shown in m³. Everything the
 * endpoints answer is computed from here.
 */
public final class StubStore {

    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** A customer and the login: a null password means the customer has no login yet. */
    public static class Customer {
        public String password;
        public boolean biometrie;
        public CustomerModel client;
    }

    /** A contract: the app's subscription shape plus what the server keeps about it. */
    public static class Contract {
        public String client;
        public String modePaiement;
        public int jourPrelevement;
        public BankInfoModel banque;
        public ContractResponse.Result.AbonnementSimplifie abonnement;
        public List<Alert> alertes = new ArrayList<>();
        public List<InvoiceModel> factures = new ArrayList<>();
        public List<OperationModel> operations = new ArrayList<>();
        public JsonObject resiliation;
        /** Seed only: a daily remote-reading series (index in litres on "debut", then litres a day). */
        public Daily telereleve;
        /** Seed only: periodic readings, index in m³. */
        public List<Periodic> releves;
        /** The readings, oldest first, index in litres. */
        public transient List<Reading> readings = new ArrayList<>();

        public String number() {
            return abonnement.subscriptionNumber;
        }

        public boolean remote() {
            return abonnement.statementIndicator;
        }
    }

    public static class Daily {
        public String debut;
        public long index;
        public int[] litres;
    }

    public static class Periodic {
        public String date, type;
        public long index;
    }

    public static class Reading {
        public LocalDate date;
        public long index;
        public String type;

        public Reading(LocalDate date, long index, String type) {
            this.date = date;
            this.index = index;
            this.type = type;
        }
    }

    /** A daily (litres) or monthly (m³) consumption alert; "seuil" is its threshold. */
    public static class Alert {
        public String id, seuil;
        public boolean mensuelle, active;

        public String unit() {
            return mensuelle ? "m3/mois" : "L/j";
        }
    }

    public static class Town {
        public CityModel commune;
        public List<TitleURLModel> pages;
    }

    public static class Page {
        public String titre, texte;
    }

    public static class Payment {
        public String ref, contrat, date;
        public List<String> factures;
        public float montant;
    }

    public List<Customer> clients = new ArrayList<>();
    public List<Contract> contrats = new ArrayList<>();
    public List<Town> communes = new ArrayList<>();
    public List<ContactReasonsResponse.Reasons> motifs = new ArrayList<>();
    public TitleURLModel consoMalin;
    public ActuResponse.Result.Actu.Actualite actu;
    public Map<String, String> modesPaiement = new LinkedHashMap<>();
    /** Keyed by the path under /pages/, or by the whole path from "/" (a .pdf one is served as a PDF). */
    public Map<String, Page> pages = new LinkedHashMap<>();
    /** Filled at run time: online payments and contact messages, as received. */
    public List<Payment> paiements = new ArrayList<>();
    public List<JsonObject> messages = new ArrayList<>();

    private static final DashboardResponse.Result.TableauDeBord BARS =
            new DashboardResponse().new Result().new TableauDeBord();

    public static StubStore load(Path file) throws IOException {
        StubStore store;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            store = new Gson().fromJson(reader, StubStore.class);
        }
        for (Contract c : store.contrats) {
            if (c.telereleve != null) {
                LocalDate day = LocalDate.parse(c.telereleve.debut, DAY);
                long index = c.telereleve.index;
                c.readings.add(new Reading(day, index, "R"));
                for (int litres : c.telereleve.litres) {
                    day = day.plusDays(1);
                    index += litres;
                    c.readings.add(new Reading(day, index, "R"));
                }
            }
            if (c.releves != null) {
                for (Periodic p : c.releves) {
                    c.readings.add(new Reading(LocalDate.parse(p.date, DAY), p.index * 1000, p.type));
                }
            }
            c.readings.sort(Comparator.comparing(r -> r.date));
        }
        return store;
    }

    // region look-ups

    public Customer customer(String number) {
        for (Customer c : clients) {
            if (c.client.number.equals(number)) {
                return c;
            }
        }
        return null;
    }

    public Contract contract(String number) {
        for (Contract c : contrats) {
            if (c.number().equals(number)) {
                return c;
            }
        }
        return null;
    }

    public List<ContractResponse.Result.AbonnementSimplifie> subscriptions(String client) {
        List<ContractResponse.Result.AbonnementSimplifie> list = new ArrayList<>();
        for (Contract c : contrats) {
            if (c.client.equals(client)) {
                list.add(c.abonnement);
            }
        }
        return list;
    }

    /** The customer as the app reads it, with its contracts. */
    public CustomerModel customerModel(String client) {
        CustomerModel model = customer(client).client;
        model.subscription = subscriptions(client);
        return model;
    }

    public InvoiceModel invoice(Contract c, String number) {
        for (InvoiceModel f : c.factures) {
            if (String.valueOf(f.invoiceNumber).equals(number)) {
                return f;
            }
        }
        return null;
    }

    public int nextAlertId() {
        int max = 0;
        for (Contract c : contrats) {
            for (Alert a : c.alertes) {
                max = Math.max(max, Integer.parseInt(a.id));
            }
        }
        return max + 1;
    }

    // endregion

    // region readings

    public long lastIndex(Contract c) {
        return c.readings.isEmpty() ? 0 : c.readings.get(c.readings.size() - 1).index;
    }

    /** Litres used since the reading before; 0 for the first one. */
    public long used(Contract c, int i) {
        return i == 0 ? 0 : c.readings.get(i).index - c.readings.get(i - 1).index;
    }

    /** Adds a reading; one on the day of the last reading replaces it. */
    public void addReading(Contract c, LocalDate date, long index, String type) {
        Reading last = c.readings.isEmpty() ? null : c.readings.get(c.readings.size() - 1);
        if (last != null && last.date.equals(date)) {
            c.readings.remove(c.readings.size() - 1);
        }
        c.readings.add(new Reading(date, index, type));
    }

    /** Litres used by month, oldest first, each with the month's last reading. */
    public Map<YearMonth, long[]> months(Contract c) {
        Map<YearMonth, long[]> months = new LinkedHashMap<>();
        for (int i = 1; i < c.readings.size(); i++) {
            long[] month = months.computeIfAbsent(YearMonth.from(c.readings.get(i).date), m -> new long[2]);
            month[0] += used(c, i);
            month[1] = i;
        }
        return months;
    }

    /** The last consumptions: six months for remote reading, else the last four periods. */
    public List<DashboardResponse.Result.TableauDeBord.DerniersReleves> lastReadings(Contract c) {
        List<DashboardResponse.Result.TableauDeBord.DerniersReleves> bars = new ArrayList<>();
        if (c.remote()) {
            List<Map.Entry<YearMonth, long[]>> months = new ArrayList<>(months(c).entrySet());
            for (Map.Entry<YearMonth, long[]> m : months.subList(Math.max(0, months.size() - 6), months.size())) {
                bars.add(bar(m.getKey().format(DateTimeFormatter.ofPattern("MMM yy", Locale.FRENCH)), m.getValue()[0]));
            }
        } else {
            for (int i = Math.max(1, c.readings.size() - 4); i < c.readings.size(); i++) {
                bars.add(bar(c.readings.get(i).date.format(DateTimeFormatter.ofPattern("MM/yyyy")), used(c, i)));
            }
        }
        return bars;
    }

    private static DashboardResponse.Result.TableauDeBord.DerniersReleves bar(String label, long litres) {
        DashboardResponse.Result.TableauDeBord.DerniersReleves bar = BARS.new DerniersReleves();
        bar.label = label;
        bar.quantity = m3(litres);
        bar.unit = "m3";
        return bar;
    }

    /** The summary statements: the last twelve months for remote reading, else every reading. */
    public List<StatementModel> summary(Contract c) {
        List<StatementModel> list = new ArrayList<>();
        if (c.remote()) {
            List<long[]> months = new ArrayList<>(months(c).values());
            for (long[] m : months.subList(Math.max(0, months.size() - 12), months.size())) {
                list.add(statement(c.readings.get((int) m[1]), m3(m[0]), "Mensuelle"));
            }
        } else {
            for (int i = 1; i < c.readings.size(); i++) {
                list.add(statement(c.readings.get(i), m3(used(c, i)), "Periode"));
            }
        }
        return list;
    }

    /** The readings of one month: litres a day for remote reading, else m³ a reading. */
    public List<StatementModel> month(Contract c, YearMonth month) {
        List<StatementModel> list = new ArrayList<>();
        for (int i = 1; i < c.readings.size(); i++) {
            Reading r = c.readings.get(i);
            if (YearMonth.from(r.date).equals(month)) {
                list.add(statement(r, c.remote() ? used(c, i) : m3(used(c, i)), c.remote() ? "Journaliere" : "Periode"));
            }
        }
        return list;
    }

    private static StatementModel statement(Reading r, float consumption, String kind) {
        StatementModel s = new StatementModel();
        s.aggregateType = r.type;
        s.assumptionType = kind;
        s.date = r.date.format(DAY);
        s.consumption = consumption;
        s.indexValue = number(r.index / 1000.0);
        return s;
    }

    public static float m3(long litres) {
        return Math.round(litres / 100.0) / 10f;
    }

    /** A plain decimal text that parses as a float: 512.3, 450. */
    public static String number(double value) {
        return BigDecimal.valueOf(value).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // endregion

    // region alerts

    /** The active alerts with their histories; an empty model when there are none. */
    public AlertParentModel alerts(Contract c) {
        AlertParentModel parent = new AlertParentModel();
        for (Alert a : c.alertes) {
            if (a.active) {
                AlertTypeModel type = new AlertTypeModel();
                type.alert = new AlertTypeModel.Alert();
                type.alert.id = a.id;
                type.alert.seuil = a.seuil;
                type.alert.unit = a.unit();
                type.alertHisto = history(c, a);
                if (a.mensuelle) {
                    parent.monthlyAlert = type;
                } else {
                    parent.dailyAlert = type;
                }
            }
        }
        return parent;
    }

    /** The stored readings (days, or months for a monthly alert) over the threshold, newest first. */
    public List<AlertModel> history(Contract c, Alert a) {
        List<AlertModel> list = new ArrayList<>();
        double seuil = Double.parseDouble(a.seuil);
        if (a.mensuelle) {
            for (long[] m : months(c).values()) {
                if (m3(m[0]) > seuil) {
                    list.add(0, alertEntry(a, number(m3(m[0])), c.readings.get((int) m[1])));
                }
            }
        } else {
            for (int i = 1; i < c.readings.size(); i++) {
                // A daily alert reads day-to-day readings only.
                boolean nextDay = c.readings.get(i - 1).date.plusDays(1).equals(c.readings.get(i).date);
                if (nextDay && used(c, i) > seuil) {
                    list.add(0, alertEntry(a, String.valueOf(used(c, i)), c.readings.get(i)));
                }
            }
        }
        return list;
    }

    private static AlertModel alertEntry(Alert a, String measured, Reading r) {
        AlertModel m = new AlertModel();
        m.measured = measured;
        m.threshold = a.seuil;
        m.unit = a.unit();
        m.date = r.date.format(DAY);
        m.indexHour = "23:59";
        return m;
    }

    // endregion

    // region invoices and offers

    public static List<InvoiceModel> newestFirst(List<InvoiceModel> invoices) {
        List<InvoiceModel> list = new ArrayList<>(invoices);
        list.sort(Comparator.comparing((InvoiceModel f) -> LocalDate.parse(f.date, DAY)).reversed());
        return list;
    }

    public List<InvoiceModel> unpaid(Contract c) {
        List<InvoiceModel> list = new ArrayList<>();
        for (InvoiceModel f : newestFirst(c.factures)) {
            if (f.amountTTCSolde > 0) {
                list.add(f);
            }
        }
        return list;
    }

    public float balance(Contract c) {
        double sum = 0;
        for (InvoiceModel f : c.factures) {
            sum += f.amountTTCSolde;
        }
        return Math.round(sum * 100) / 100f;
    }

    /** The offer shown for the contract: paperless first, then direct debit, then monthly payment. */
    public String offer(Contract c) {
        if (!c.abonnement.eInvoiceEnable) {
            return "e-facture";
        }
        if (!"PRE".equals(c.modePaiement) && !"MENS".equals(c.modePaiement)) {
            return "pub-prelevement";
        }
        return "MENS".equals(c.modePaiement) ? null : "pub-mensu";
    }

    public String paymentLabel(Contract c) {
        String label = modesPaiement.getOrDefault(c.modePaiement, c.modePaiement);
        return label != null && c.jourPrelevement > 0 ? label + " (le " + c.jourPrelevement + " du mois)" : label;
    }

    // endregion

    // region towns

    public CityModel town(String postCode, String name) {
        for (Town t : communes) {
            if (t.commune.postCode.equals(trim(postCode)) && plain(t.commune.city).equals(plain(name))) {
                return t.commune;
            }
        }
        return null;
    }

    /** A corrected address from the town of that post code, or else of that name; null if none. */
    public String proposal(String address, String postCode, String name) {
        for (Town t : communes) {
            if (t.commune.postCode.equals(trim(postCode)) || plain(t.commune.city).equals(plain(name))) {
                return String.format("%s, %s %s", trim(address).toUpperCase(Locale.FRENCH), t.commune.postCode, t.commune.city);
            }
        }
        return null;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static String plain(String s) {
        return Normalizer.normalize(trim(s), Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .replace('-', ' ').replaceAll("\\s+", " ").toUpperCase(Locale.ROOT);
    }

    // endregion
}
